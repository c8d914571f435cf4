/*
 * Bundles a user's profile, uploaded videos, subscriptions and the latest app version string, read
 * from the users_video, user, subscription and appver keys.
 */
package com.rennevik.mypersepolis.model.response

import com.rennevik.mypersepolis.model.User
import com.rennevik.mypersepolis.model.Video
import com.rennevik.mypersepolis.model.subscription.Subscription
import com.google.gson.annotations.SerializedName as b_2

data class UserInformationResponse(
    @b_2("users_video")
    val userUploadedVideos: List<Video>?,
    @b_2("user")
    val user: User?,
    @b_2("subscription")
    val userSubscriptions: List<Subscription>?,
    @b_2("appver")
    val latestAppVersion: String?
)
