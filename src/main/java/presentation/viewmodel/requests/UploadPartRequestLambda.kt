package presentation.viewmodel.requests

import androidx.lifecycle.LiveDataScope
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import okhttp3.MultipartBody

/** Emits the result of uploading the profile image [part] into the live data scope. */
class UploadPartRequestLambda(
    private val viewModel: UserViewModel,
    private val key: String,
    private val part: MultipartBody.Part
) {
    /**
     * The same part instance is reused on every invocation; key and part pass through unchanged.
     */
    suspend operator fun invoke(collector: LiveDataScope<Any?>) =
        collector.emit(viewModel.uploadProfileImageUseCase.repository.uploadUserProfileImage(key, part))
}
