/*
 * Describes a subscription plan; here days_added is read as a String duration, unlike the Int in
 * Subscription.
 */
package com.rennevik.mypersepolis.model.subscription

import com.google.gson.annotations.SerializedName as b_2

data class SubscriptionPlan(
    @b_2("id")
    val id: Int?,
    @b_2("name")
    val name: String?,
    @b_2("days_added")
    val duration: String?,
    @b_2("price")
    val price: String?,
    @b_2("type")
    val type: Int?,
    @b_2("cod")
    val code: String?
)
