/*
 * Declares the Retrofit contract for the app's backend: phone login with an OTP, reading and
 * editing the user profile, fetching PrivaVik days and hours and submitting a chosen pair,
 * uploading videos, and listing, buying or checking subscription plans. Every call except the two
 * OTP steps takes the Authorization header as a plain string argument, so the caller holds the
 * token and passes it on each request. Form endpoints send url-encoded fields and upload endpoints
 * send multipart bodies. Several edit methods share the "useredit" path and differ only in which
 * fields or parts they send.
 */
package com.rennevik.mypersepolis.data.api

import com.rennevik.mypersepolis.model.UploadVideoResponse
import com.rennevik.mypersepolis.model.response.BuySubscriptionPlanResponse
import com.rennevik.mypersepolis.model.response.LoginResponse
import com.rennevik.mypersepolis.model.response.OtpCheckResponse
import com.rennevik.mypersepolis.model.response.SubscriptionCheckResponse
import com.rennevik.mypersepolis.model.response.TestSubmissionResponse
import com.rennevik.mypersepolis.model.response.PrivaVikDaysResponse
import com.rennevik.mypersepolis.model.response.UserEditResponse
import com.rennevik.mypersepolis.model.response.UserInformationResponse
import com.rennevik.mypersepolis.model.subscription.SubscriptionPlan
import com.rennevik.mypersepolis.model.privaVik.PrivaVikHour

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit builds the implementation at runtime, and the relative paths resolve against the base
 * URL it was built with. A non-2xx status does not throw: it comes back in Response with a null
 * body(). Network failures are thrown from the suspend call.
 */
interface ApiService {

    //region Phone Number Login & Verification
    @FormUrlEncoded
    @POST("anlogin")
    suspend fun sendOTP(@Field("phone") phoneNumber: String): Response<LoginResponse>

    @FormUrlEncoded
    @POST("otp-check")
    suspend fun checkOTPValidation(@Field("otp") otp: String, @Field("phone") phoneNumber: String): Response<OtpCheckResponse>
    //endregion

    //region Get User Information
    @GET("user")
    suspend fun getUserInformation(@Header("Authorization") token: String): Response<UserInformationResponse>
    //endregion

    //region Profile Editing
    @Multipart
    @POST("useredit")
    suspend fun uploadUserProfileImage(
        @Header("Authorization") token: String,
        @Part pic: MultipartBody.Part
    ): Response<UserEditResponse>

    @Multipart
    @POST("useredit")
    suspend fun uploadUserNationalCardPhoto(
        @Header("Authorization") userToken: String,
        @Part doc: MultipartBody.Part
    ): Response<UserEditResponse>

    @FormUrlEncoded
    @POST("useredit")
    suspend fun editUserProfile(
        @Header("Authorization") token: String,
        @Field("name") name: String,
        @Field("family") lastname: String,
        @Field("na_code") nationalCode: String
    ): Response<UserEditResponse>

    /**
     * Overload of the three-field edit that adds email and birth date. All five strings are
     * non-null, so each key is always sent, including empty values.
     */
    @FormUrlEncoded
    @POST("useredit")
    suspend fun editUserProfile(
        @Header("Authorization") token: String,
        @Field("name") name: String,
        @Field("family") lastname: String,
        @Field("email") email: String,
        @Field("na_code") nationalCode: String,
        @Field("br_date") birthdayDate: String
    ): Response<UserEditResponse>

    @FormUrlEncoded
    @POST("useredit")
    suspend fun changeUserFurtherInformation(
        @Header("Authorization") token: String,
        @Field("ghad") height: Int?,
        @Field("vazn") weight: Int?,
        @Field("team") favoriteTeam: String?,
        @Field("fo_post") footballPost: String?,
        @Field("masdomiat") hasInjuryHistory: String?,
        @Field("addres") address: String?
    ): Response<UserEditResponse>
    //endregion

    //region Testing Request
    @GET("event-date")
    suspend fun getAvailableDaysForPrivaVik(@Header("Authorization") token: String): Response<PrivaVikDaysResponse>

    @FormUrlEncoded
    @POST("event-time")
    suspend fun getAvailableHoursByTestingDay(@Header("Authorization") token: String, @Field("date_id") dayId: Int): Response<List<PrivaVikHour>>

    /**
     * The chosen day is sent as "date" here, not as "date_id" like in the hour lookup above.
     */
    @FormUrlEncoded
    @POST("event-submit")
    suspend fun submitPrivaVik(@Header("Authorization") token: String, @Field("date") dayId: Int, @Field("time") hourId: Int): Response<TestSubmissionResponse>
    //endregion

    //region Upload Video
    @Multipart
    @POST("uploadvideo")
    suspend fun uploadVideo(
        @Header("Authorization") userToken: String,
        @Part video: MultipartBody.Part,
        @Part("name") name: RequestBody,
        @Part("type") type: RequestBody): Response<UploadVideoResponse>
    //endregion

    //region Subscription
    @GET("getpackapi")
    suspend fun getSubscriptionsPlans(@Header("Authorization") token: String): Response<List<SubscriptionPlan>>

    @FormUrlEncoded
    @POST("buypackapp")
    suspend fun buySubscriptionPlan(@Header("Authorization") token: String, @Field("pack_id") subscriptionPlanId: Int): Response<BuySubscriptionPlanResponse>

    @GET("sub-check")
    suspend fun hasAvailableSubscription(@Header("Authorization") token: String): Response<SubscriptionCheckResponse>
    //endregion


}
