/*
 * Reply to a user edit carrying only a nullable status code and message.
 */
package com.rennevik.mypersepolis.model.response

import com.google.gson.annotations.SerializedName as b_2

data class UserEditResponse(
    @b_2("status")
    val status: Int?,
    @b_2("message")
    val message: String?
)
