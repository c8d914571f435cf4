package presentation.viewmodel.requests

import androidx.lifecycle.LiveDataScope
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel

/** Emits the result of submitting a testing request into the live data scope. */
class ExecutePagedRequestLambda(
    private val viewModel: UserViewModel,
    private val key: String,
    private val page: Int,
    private val size: Int
) {
    /**
     * page and size are passed positionally after key; both are Int, so swapping them compiles
     * unnoticed.
     */
    suspend operator fun invoke(collector: LiveDataScope<Any?>) =
        collector.emit(viewModel.submitPrivaVikUseCase.repository.submitPrivaVik(key, page, size))
}
