/*
 * Holds one day record parsed by Gson; isActive arrives as an Int rather than a Boolean.
 */
package com.rennevik.mypersepolis.model.privaVik

import com.google.gson.annotations.SerializedName

data class PrivaVikDay(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("is_active")
    val isActive: Int?,
    @SerializedName("group_id")
    val groupId: String?
)
