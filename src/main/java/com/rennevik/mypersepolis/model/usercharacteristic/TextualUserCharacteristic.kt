/*
 * Pairs a selected string with a list of options; the class never checks that the selection is
 * among them.
 */
package com.rennevik.mypersepolis.model.usercharacteristic

data class TextualUserCharacteristic(
    val characteristicTitle: String?,
    val characteristicDescription: String?,
    val characteristicIcon: Int?,
    val selectedCharacteristic: String?,
    val options: List<String>?
)
