package presentation.viewmodel.requests

import androidx.lifecycle.LiveDataScope
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel

/** Emits the available testing request days for [key] into the live data scope. */
class ExecuteStringRequestLambda(
    private val viewModel: UserViewModel,
    private val key: String
) {
    /**
     * One value is emitted per call; if the repository call throws, nothing is emitted.
     */
    suspend operator fun invoke(collector: LiveDataScope<Any?>) =
        collector.emit(viewModel.getPrivaVikDaysUseCase.repository.getAvailableDaysForPrivaVik(key))
}
