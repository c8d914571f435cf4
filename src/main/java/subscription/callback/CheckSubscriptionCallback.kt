/*
 * Hands a purchase's tracking number straight to the fragment's static openPaymentGateway, so this
 * object can be passed anywhere a plain String-to-Unit function is expected.
 */
package subscription.callback

import com.rennevik.mypersepolis.presentation.view.fragment.menu.subscription.SubscriptionManagementFragment

/**
 * Gets the tracking number of a card's purchase and opens the payment gateway for it; kind is the
 * card (0 service, 1 educational).
 */
class CheckSubscriptionCallback(
    private val fragment: SubscriptionManagementFragment,
    private val kind: Int
) : (String) -> Unit {
    /**
     * The gateway is opened with the same call whatever kind was given.
     */
    override fun invoke(trackingNumber: String) =
        SubscriptionManagementFragment.openPaymentGateway(fragment, trackingNumber)
}
