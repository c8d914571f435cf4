/*
 * Gson-mapped reply to uploadVideo, with a nullable status and message.
 */
package com.rennevik.mypersepolis.model

import com.google.gson.annotations.SerializedName

data class UploadVideoResponse(
    @SerializedName("status")
    val status: Int?,

    @SerializedName("message")
    val message: String?
)
