/*
 * Renames SummaryBindingBase's views for plan cards as internal extension getters; the plan name
 * reads subtitleText, while the price reads titleText.
 */
package subscription.adapter

import app.ui.binding.SummaryBindingBase

// The names SubscriptionPlanViewHolder uses for item_subscription_plan's views.
internal val SummaryBindingBase.nameText get() = subtitleText
internal val SummaryBindingBase.priceText get() = titleText
internal val SummaryBindingBase.selectedLabelText get() = valueText
internal val SummaryBindingBase.planContainer get() = summaryContainer
