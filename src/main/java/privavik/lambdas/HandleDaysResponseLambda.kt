/*
 * Builds the handler for a days response. When subscribed, it opens the ticket screen using the
 * tracking number, date and time from the response. Otherwise it takes only the first available
 * day and, if a token is stored, requests that day's hours. It observes the result through a
 * ResultCallback that wraps a second ResultCallback holding the whole list of days.
 */
package privavik.lambdas

import app.actions.ResultCallback
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.response.PrivaVikDaysResponse
import com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik.PrivaVikFragment
import kotlinx.coroutines.launch

// Opens the existing ticket, or loads the hours of the first available day.
fun handleDaysResponseLambda(view: View, fragment: PrivaVikFragment)
        : (PrivaVikDaysResponse, Boolean) -> Unit = { daysResponse, isSubscribed ->
    if (isSubscribed) {
        // All three values come from the response itself, not from the fragment's selection.
        val bundle = bundleOf(
            "tracking_number_arg" to daysResponse.trackingNumber,
            "date_arg" to daysResponse.date,
            "time_arg" to daysResponse.time
        )
        view.findNavController()
            .navigate(R.id.testTicketFragment, bundle)
    } else {
        val availableDays = daysResponse.availableDays
        // A null or empty list ends the handler with no request and no navigation.
        if (availableDays != null && availableDays.isNotEmpty()) {
            val id = availableDays[0].id
            // If the first day has no id, nothing happens, even when later days do have one.
            if (id != null) {
                val dayId = id.toInt()
                // This handler is created before the coroutine starts and keeps the whole
                // availableDays list, not only the first day.
                val hoursHandler = ResultCallback(10, fragment, availableDays)
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val token = fragment.prefManager.getToken()
                    // Without a stored token, the hours request is skipped silently.
                    if (token != null) {
                        val exec = fragment.viewModel.getTicketHours(
                            token = token,
                            id = dayId
                        )
                        // The observer wraps hoursHandler, so the hours result passes through both
                        // ResultCallback objects.
                        val obs = ResultCallback(8, fragment, hoursHandler)
                        exec.observe(fragment.viewLifecycleOwner, Observer(obs))
                    }
                }
            }
        }
    }
}
