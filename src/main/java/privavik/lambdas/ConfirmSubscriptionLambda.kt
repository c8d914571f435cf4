/*
 * Builds the callback that runs once the subscription status is known. When subscribed, it books a
 * ticket for the fragment's selected day and hour, and TicketAction hands the result to
 * openTicket, which opens the ticket screen. When not subscribed, it shows a toast and opens
 * subscription management. Both paths call showSubmitButton before navigating.
 */
package privavik.lambdas

import app.actions.TicketAction
import activity.BaseActivity
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.app.util.showToast
import com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik.PrivaVikFragment
import kotlinx.coroutines.launch

fun confirmSubscriptionLambda(
    fragment: PrivaVikFragment,
    token: String,
    view: View,
    date: String,
    time: String
): (Boolean) -> Unit = { isSubscribed ->
    if (isSubscribed) {
        // Opens the ticket screen for the booked tracking number.
        fun openTicket(id: Long) {
            fragment.showSubmitButton()
            // The tracking number is passed as text, together with the date and time that were
            // given to this lambda.
            val bundle = bundleOf(
                "tracking_number_arg" to id.toString(),
                "date_arg" to date,
                "time_arg" to time
            )
            view.findNavController().navigate(R.id.testTicketFragment, bundle)
        }

        // If the selected day, the selected hour or either id is null, nothing is booked, nothing
        // is navigated and showSubmitButton is not called.
        val dayId = fragment.selectedDay?.id?.toInt()
        if (dayId != null) {
            val hourId = fragment.selectedHour?.id?.toInt()
            if (hourId != null) {
                // The request is launched in the view's lifecycle scope and observed with
                // viewLifecycleOwner, so both end when the fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val exec = fragment.viewModel.bookTicket(token, dayId, hourId)
                    // openTicket is passed as a function reference along with the coroutine scope,
                    // so the booking result can reach the navigation step.
                    val obs = TicketAction(fragment, this, ::openTicket, 5)
                    exec.observe(fragment.viewLifecycleOwner, Observer(obs))
                }
            }
        }
    } else {
        // The toast appears only while the fragment has a context, but the navigation below runs
        // either way.
        fragment.context?.let {
            showToast(it, fragment.getString(R.string.buy_subscription_to_get_test_ticket))
        }
        fragment.showSubmitButton()
        view.findNavController()
            .navigate(R.id.subscriptionManagementFragment, null)
    }
}
