/*
 * Holds the user profile that Gson reads from the server, including contact data, photo and card
 * references, counters, skill ratings, and body and football details. Every field is nullable
 * because Gson leaves absent keys as null.
 */
package com.rennevik.mypersepolis.model

import com.google.gson.annotations.SerializedName

/**
 * The last six fields are var and share their JSON keys with the form fields of
 * changeUserFurtherInformation, so a local copy can be changed in place to match what was sent.
 * The point and rate fields are strings, not numbers.
 */
data class User(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("family")
    val family: String?,

    @SerializedName("na_code")
    val nationalCode: String?,

    @SerializedName("br_date")
    val birthdayDate: String?,

    @SerializedName("pic")
    val picture: String?,

    @SerializedName("doc")
    val nationalCard: String?,

    @SerializedName("phone_verify")
    val phoneVerificationStatus: Int?,

    @SerializedName("point")
    val point: String?,

    @SerializedName("position")
    val position: String?,

    @SerializedName("level")
    val level: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("like_count")
    val likeCount: Int?,

    @SerializedName("follow_count")
    val followersCount: Int?,

    @SerializedName("pass")
    val passRate: String?,

    @SerializedName("malekiat")
    val possessionRate: String?,

    @SerializedName("defa")
    val defendingRate: String?,

    @SerializedName("deghat")
    val accuracyRate: String?,

    @SerializedName("diribl")
    val dribbleRate: String?,

    @SerializedName("shoot")
    val shootRate: String?,

    @SerializedName("ghad")
    var height: Int?,

    @SerializedName("vazn")
    var weight: Int?,

    @SerializedName("team")
    var favoriteTeam: String?,

    @SerializedName("fo_post")
    var footballPost: String?,

    @SerializedName("masdomiat")
    var hasInjuryHistory: String?,

    @SerializedName("addres")
    var address: String?
)
