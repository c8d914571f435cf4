/*
 * Describes a yes/no characteristic; only characteristicStatus is non-null, so it must always be
 * supplied.
 */
package com.rennevik.mypersepolis.model.usercharacteristic

data class TrueFalseUserCharacteristic(
    val characteristicTitle: String?,
    val characteristicDescription: String?,
    val characteristicIcon: Int?,
    val characteristicStatus: Boolean
)
