package presentation.viewmodel.requests

import androidx.lifecycle.LiveDataScope
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel

/** Emits the user information for [key] into the live data scope. */
class FetchStringRequestLambda(
    private val viewModel: UserViewModel,
    private val key: String
) {
    /**
     * The return value is emitted as one item; nothing here collects or unwraps it.
     */
    suspend operator fun invoke(collector: LiveDataScope<Any?>) =
        collector.emit(viewModel.getUserInformationUseCase.repository.getUserInformation(key))
}
