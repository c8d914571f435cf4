package com.rennevik.mypersepolis.model.privaVik

import com.google.gson.annotations.SerializedName

/**
 * dayId is read from "date_id", and groupId is an Int here, unlike the String in
 * PrivaVikDay.
 */
data class PrivaVikHour(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("date_id")
    val dayId: Int?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("group_id")
    val groupId: Int?,
    @SerializedName("capacity")
    val capacity: Int?,
    @SerializedName("is_active")
    val isActive: Int?
)
