/*
 * Holds one video record read from JSON by Gson, each property bound to a key through the aliased
 * SerializedName annotation.
 */
package com.rennevik.mypersepolis.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable, so a key missing from the JSON leaves it null.
 */
data class Video(

    @b_2("videos_argument") val videosArgument : List<VideoArgument>?,
    @b_2("id") val id : Int?,
    @b_2("user_id") val userId : Int?,
    @b_2("created_at") val uploadDate : String?,
    @b_2("name") val name : String?,
    @b_2("type") val type : Int?,
    @b_2("status") val status : Int?,
    @b_2("cate_id") val categoryId : Int?,
    @b_2("url") val url : String?,
    @b_2("description") val description : String?,
    @b_2("thumbnail") val thumbnail : String?
)
