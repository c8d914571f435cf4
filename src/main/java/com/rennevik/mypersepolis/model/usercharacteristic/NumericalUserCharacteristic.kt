/*
 * Describes a numeric characteristic by its text, icon, unit, scale and value bounds; every field
 * may be null.
 */
package com.rennevik.mypersepolis.model.usercharacteristic

data class NumericalUserCharacteristic(
    val characteristicTitle: String?,
    val characteristicDescription: String?,
    val characteristicIcon: Int?,
    val characteristicUnit: String?,
    val characteristicScale: Int?,
    val minimumValue: Int?,
    val maximumValue: Int?
)
