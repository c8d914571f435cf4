/*
 * Reply to an OTP check, carrying a numeric status, a message and a token.
 */
package com.rennevik.mypersepolis.model.response

import com.google.gson.annotations.SerializedName as b_2

data class OtpCheckResponse(
    @b_2("status") val status : Int?,
    @b_2("message") val message : String?,
    @b_2("token") val token : String?
)
