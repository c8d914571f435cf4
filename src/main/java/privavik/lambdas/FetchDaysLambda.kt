package privavik.lambdas

import app.actions.TicketAction
import androidx.lifecycle.Observer
import com.rennevik.mypersepolis.model.response.PrivaVikDaysResponse
import com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik.PrivaVikFragment
import kotlinx.coroutines.CoroutineScope

// Loads the testing days for the stored token and passes the result on to callback.
fun fetchDaysLambda(
    fragment: PrivaVikFragment,
    callback: (PrivaVikDaysResponse, Boolean) -> Unit
): suspend CoroutineScope.() -> Unit = {
    val token = fragment.prefManager.getToken()
    if (token != null) {
        val exec = fragment.viewModel.getTicketDays(token)
        val obs = TicketAction(fragment, this, callback, 4)
        // Observed with the view's lifecycle owner, so results stop arriving once the view is
        // destroyed; with no stored token, callback never runs.
        exec.observe(fragment.viewLifecycleOwner, Observer(obs))
    }
}
