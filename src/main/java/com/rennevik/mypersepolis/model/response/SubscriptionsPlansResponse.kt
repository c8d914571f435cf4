/*
 * Wraps the plan list; with no annotation, Gson reads the key named plans.
 */
package com.rennevik.mypersepolis.model.response

import com.rennevik.mypersepolis.model.subscription.SubscriptionPlan

data class SubscriptionsPlansResponse(
    val plans : List<SubscriptionPlan>?
)
