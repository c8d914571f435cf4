/*
 * Models one subscription record: days_added becomes an Int duration, is_active an Int flag, and
 * timestamps stay raw strings.
 */
package com.rennevik.mypersepolis.model.subscription

import com.google.gson.annotations.SerializedName as b_2

/**
 * subscriptionPlans has no annotation, so Gson matches it by its property name.
 */
data class Subscription(
    @b_2("id")
    val id: Int?,
    @b_2("type")
    val type: Int?,
    @b_2("name")
    val name: String?,
    @b_2("days_added")
    val duration: Int?,
    @b_2("cod")
    val code: String?,
    @b_2("user_id")
    val userId: String?,
    @b_2("exp_time")
    val expireTime: String?,
    @b_2("is_active")
    val isActive: Int?,
    @b_2("price")
    val price: String?,
    @b_2("created_at")
    val createdAt: String?,
    @b_2("updated_at")
    val updatedAt: String?,
    val subscriptionPlans: List<SubscriptionPlan>?
)
