package privavik.lambdas

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik.PrivaVikFragment
import com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik.submitLoadingProgressbar
import kotlinx.coroutines.launch

/**
 * The submit button's click (ViewClickListener kind 11): shows the submit loading state, checks the
 * subscription and, for a subscriber, books the selected day and hour. Without a token or a
 * selected day and hour nothing is sent.
 */
fun submitTicketRequest(fragment: PrivaVikFragment, view: View) {
    val token = fragment.prefManager.getToken() ?: return
    val date = fragment.selectedDay?.date ?: return
    val time = fragment.selectedHour?.time ?: return
    fragment.binding?.run {
        submitButton.visibility = View.GONE
        submitLoadingProgressbar.visibility = View.VISIBLE
    }
    fragment.viewLifecycleOwner.lifecycleScope.launch(
        block = fetchTicketLambda(fragment, token, confirmSubscriptionLambda(fragment, token, view, date, time))
    )
}
