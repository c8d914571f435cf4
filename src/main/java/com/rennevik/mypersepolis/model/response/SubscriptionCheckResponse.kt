/*
 * Reply to a subscription check, where subscriptionStatus is read from the sub_status key.
 */
package com.rennevik.mypersepolis.model.response

import com.google.gson.annotations.SerializedName as b_2

data class SubscriptionCheckResponse(
    @b_2("status") val status : Int?,
    @b_2("sub_status") val subscriptionStatus : Boolean?
)
