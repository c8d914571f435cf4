/*
 * Login reply telling whether an OTP was sent and whether the user is registered.
 */
package com.rennevik.mypersepolis.model.response

import com.google.gson.annotations.SerializedName as b_2

data class LoginResponse(
    @b_2("otp_send") val isSentOTP: Boolean?,
    @b_2("is_register") val isUserRegistered: Boolean?,
    @b_2("status") val status : String?
)
