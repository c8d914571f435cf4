/*
 * Verifies an OTP for a phone number by running VerifyOtpRequestLambda in a liveData builder. The
 * result is observed on the fragment's view lifecycle and goes to a TicketAction built with this
 * scope, the fragment and callback.
 */
package login.callbacks

import androidx.lifecycle.liveData
import app.actions.TicketAction
import app.observers.ObserverAdapter
import com.rennevik.mypersepolis.presentation.view.fragment.login.VerificationCodeFragment
import kotlinx.coroutines.CoroutineScope
import presentation.viewmodel.requests.VerifyOtpRequestLambda

fun CoroutineScope.verifyOtpCoroutine(
    fragment: VerificationCodeFragment,
    phoneNumber: String,
    otp: String,
    callback: (String) -> Unit
) {
    val viewModel = fragment.viewModel.value
    val resultLiveData = liveData<Any?> { VerifyOtpRequestLambda(viewModel, phoneNumber, otp)(this) }
    // Here this is the receiving CoroutineScope. Inside the liveData block above, this is the
    // LiveDataScope given to the request lambda.
    resultLiveData.observe(
        fragment.viewLifecycleOwner,
        ObserverAdapter(6, TicketAction(this, fragment, callback, 2))
    )
}
