/*
 * Holds a form field's title, current text and hint, all nullable.
 */
package com.rennevik.mypersepolis.model.usercharacteristic

data class FormUserCharacteristic(
    val characteristicTitle: String?,
    val inputText: String?,
    val inputHint: String?
)
