package presentation.viewmodel.requests

import androidx.lifecycle.LiveDataScope
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel

/** Emits the result of sending an OTP for [key] into the live data scope. */
class FetchRequestLambda(
    private val viewModel: UserViewModel,
    private val key: String
) {
    /**
     * Each invocation calls sendOTP afresh, so rerunning the enclosing block repeats the call.
     */
    suspend operator fun invoke(collector: LiveDataScope<Any?>) =
        collector.emit(viewModel.sendOTPUseCase.repository.sendOtp(key))
}
