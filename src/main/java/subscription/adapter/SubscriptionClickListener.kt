/*
 * Handles the activation button of a subscription card: on click, it takes the fragment from the
 * adapter's listener and asks it to check the plan chosen for the card's type, using the
 * fragment's token and that plan's id. It does nothing when the listener, token or plan id is
 * null, or when the type is neither 1 nor 2.
 */
package subscription.adapter

import android.view.View
import com.rennevik.mypersepolis.presentation.view.fragment.menu.subscription.SubscriptionManagementFragment
import subscription.callback.CheckSubscriptionCallback

class SubscriptionClickListener(
    private val adapter: SubscriptionAdapter,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        (adapter.listener as SubscriptionManagementFragment?)?.let {
            // Type 1 is a service subscription, type 2 an educational one
            when (type) {
                // Service cards check the standard plan and tag the callback with 0.
                1 -> {
                    it.token?.let { token ->
                        it.standardPlan?.id?.let { planId ->
                            it.checkSubscription(
                                token,
                                planId.toInt(),
                                CheckSubscriptionCallback(
                                    it,
                                    0
                                )
                            )
                        }
                    }
                }
                // Educational cards check the premium plan and tag the callback with 1.
                2 -> {
                    it.token?.let { token ->
                        it.premiumPlan?.id?.let { planId ->
                            it.checkSubscription(
                                token,
                                planId.toInt(),
                                CheckSubscriptionCallback(
                                    it,
                                    1
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
