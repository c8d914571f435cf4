/*
 * Reply to an OTP request, holding only a status and a message.
 */
package com.rennevik.mypersepolis.model.response

import com.google.gson.annotations.SerializedName as b_2

data class OtpResponse(
    @b_2("status") val status : Int?,
    @b_2("message") val message : String?
)
