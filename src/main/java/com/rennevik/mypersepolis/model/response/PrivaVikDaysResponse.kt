/*
 * Holds a parsed response whose data key carries the available PrivaVikDay list, plus status,
 * message, time, date and a tracking number, every field nullable.
 */
package com.rennevik.mypersepolis.model.response

import com.rennevik.mypersepolis.model.privaVik.PrivaVikDay
import com.google.gson.annotations.SerializedName as b_2

data class PrivaVikDaysResponse(
    @b_2("status")
    val status: Int?,
    @b_2("message")
    val message: String?,
    @b_2("data")
    val availableDays: List<PrivaVikDay>?,
    @b_2("time")
    val time: String?,
    @b_2("date")
    val date: String?,
    @b_2("traking_number")
    val trackingNumber: String?
)
