package login.callbacks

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
    val resultLiveData = com.bumptech.glide.d_2.T(VerifyOtpRequestLambda(viewModel, phoneNumber, otp, null))
    // The result is observed on the view lifecycle. This scope and the callback go to TicketAction
    // with 2.
    resultLiveData.observe(
        fragment.viewLifecycleOwner,
        ObserverAdapter(6, TicketAction(this, fragment, callback, 2))
    )
}
