package privavik.lambdas

import app.actions.ResultCallback
import androidx.lifecycle.Observer
import com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik.PrivaVikFragment
import kotlinx.coroutines.CoroutineScope

// Requests data for the given token and passes the observed result on to callback.
fun fetchTicketLambda(
    fragment: PrivaVikFragment,
    token: String,
    callback: (Boolean) -> Unit
): suspend CoroutineScope.() -> Unit = {
    val exec = fragment.viewModel.getTickets(token)
    val obs = ResultCallback(9, this, callback)
    exec.observe(fragment.viewLifecycleOwner, Observer(obs))
}
