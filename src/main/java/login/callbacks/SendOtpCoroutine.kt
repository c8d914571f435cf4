/*
 * Requests an OTP for a phone number from the login screen. A liveData builder runs
 * FetchRequestLambda in its coroutine. The result is observed on the view lifecycle, and a
 * ResultCallback passes it to the local callback.
 */
package login.callbacks

import android.os.Bundle
import android.view.View
import androidx.lifecycle.liveData
import app.actions.ResultCallback
import app.di.FragmentContextWrapper
import app.observers.ObserverAdapter
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.fragment.login.LoginFragment
import kotlinx.coroutines.CoroutineScope
import presentation.viewmodel.requests.FetchRequestLambda

fun CoroutineScope.sendOtpCoroutine(
    fragment: LoginFragment,
    phoneNumber: String,
    view: View
) {
    // The send button is reset in both cases. On success, the phone number and registration flag
    // go to the verification screen as bundle arguments.
    val callback: (Boolean, Boolean) -> Unit = { isSuccess, isRegistered ->
        fragment.resetSendButtonState()
        if (isSuccess) {
            val bundle = Bundle().apply {
                putBoolean("isUserRegistered", isRegistered)
                putString("phoneNumber", phoneNumber)
            }
            com.bumptech.glide.d_2.y(view)
                .navigate(R.id.action_loginFragment_to_verificationCodeFragment, bundle)
        } else {
            // With no attached context, no wait message is shown. The cast requires the context to
            // be a FragmentContextWrapper.
            val context = fragment.context
            if (context != null) {
                val message = fragment.getString(R.string.wait_two_minutes_for_next_otp)
                com.bumptech.glide.d_2.t0(context as FragmentContextWrapper, message)
            }
        }
    }
    val viewModel = fragment.viewModel.value
    // The builder's block runs only once the observer below becomes active.
    val resultLiveData = liveData<Any?> { FetchRequestLambda(viewModel, phoneNumber)(this) }
    resultLiveData.observe(
        fragment.viewLifecycleOwner,
        ObserverAdapter(4, ResultCallback(3, fragment, callback))
    )
}
