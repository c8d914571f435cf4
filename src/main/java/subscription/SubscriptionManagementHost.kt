package subscription

import adapter.SubscriptionPlanSelectionListener

/**
 * The subscription screen as its card adapter sees it (also named
 * subscription.host.SubscriptionManagementHost); its one member, selectPlan, comes from
 * SubscriptionPlanSelectionListener.
 */
interface SubscriptionManagementHost : SubscriptionPlanSelectionListener
