package presentation.viewmodel.requests

import androidx.lifecycle.LiveDataScope
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel

/** Emits whether a subscription is available for [key] into the live data scope. */
class FetchStringListRequestLambda(
    private val viewModel: UserViewModel,
    private val key: String
) {
    /**
     * The collector is typed Any?, so observers must cast the emitted subscription result
     * themselves.
     */
    suspend operator fun invoke(collector: LiveDataScope<Any?>) =
        collector.emit(viewModel.hasAvailableSubscriptionUseCase.repository.hasAvailableSubscription(key))
}
