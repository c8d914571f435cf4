package presentation.viewmodel.requests

import androidx.lifecycle.LiveDataScope
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel

/** Emits the available testing request hours for [key] and [count] into the live data scope. */
class ExecuteStringIntRequestLambda(
    private val viewModel: UserViewModel,
    private val key: String,
    private val count: Int
) {
    /**
     * Calls the use case's repository directly, not the use case; the single result is emitted as
     * Any?.
     */
    suspend operator fun invoke(collector: LiveDataScope<Any?>) =
        collector.emit(
            viewModel.getPrivaVikHoursUseCase.repository.getAvailableHoursByTestingDay(
                key, count
            )
        )
}
