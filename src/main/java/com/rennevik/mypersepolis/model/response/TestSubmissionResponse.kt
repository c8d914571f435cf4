/*
 * Parsed test submission reply; the traking_number key is read as a Long.
 */
package com.rennevik.mypersepolis.model.response

import com.google.gson.annotations.SerializedName as b_2

data class TestSubmissionResponse(
    @b_2("status")
    val status: Int?,
    @b_2("message")
    val message: String?,
    @b_2("traking_number")
    val trackingNumber: Long?
)
