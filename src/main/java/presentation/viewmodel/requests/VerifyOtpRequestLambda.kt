package presentation.viewmodel.requests

import androidx.lifecycle.LiveDataScope
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel

/** Emits the result of checking [otp] for [phoneNumber] into the live data scope. */
class VerifyOtpRequestLambda(
    private val viewModel: UserViewModel,
    private val phoneNumber: String,
    private val otp: String
) {
    suspend operator fun invoke(collector: LiveDataScope<Any?>) =
        collector.emit(viewModel.checkOTPValidationUseCase.repository.checkOtpValidation(otp, phoneNumber))
}
