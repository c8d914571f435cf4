/*
 * A single-method callback, so a card's owner receives the SubscriptionPlan object itself.
 */
package adapter

import com.rennevik.mypersepolis.model.subscription.SubscriptionPlan

/** Told which plan of a subscription card was tapped (or preselected). */
interface SubscriptionPlanSelectionListener {
    fun selectPlan(plan: SubscriptionPlan)
}
