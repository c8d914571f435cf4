/*
 * Carries the reply to a plan purchase: a tracking string plus the user and plan ids.
 */
package com.rennevik.mypersepolis.model.response

import com.google.gson.annotations.SerializedName as b_2

data class BuySubscriptionPlanResponse(
    @b_2("traking") val trackingNumber : String?,
    @b_2("user_id") val userId : Int?,
    @b_2("pack_id") val subscriptionPlanId : Int?
)
