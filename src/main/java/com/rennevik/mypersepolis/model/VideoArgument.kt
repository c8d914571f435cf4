/*
 * One video argument, read from JSON by Gson and tied to its video through videoId.
 */
package com.rennevik.mypersepolis.model

import com.google.gson.annotations.SerializedName as b_2

data class VideoArgument(
    @b_2("argument_id") val id : Int,
    @b_2("video_id") val videoId : Int?,
    @b_2("argument") val argument : String?,
    @b_2("point") val point : String?
)
