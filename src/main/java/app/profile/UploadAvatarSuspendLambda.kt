/*
 * A suspend block that starts the avatar upload and observes its result. It returns at once and
 * does not suspend until the server replies.
 */
package app.profile

import app.observers.ObserverAdapter
import com.rennevik.mypersepolis.model.response.UserEditResponse
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile.ProfileFragment
import resource.RequestParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

/**
 * Uploads the picked avatar as the multipart field pic; onSuccess runs when the server has it.
 * completion is not used: the launch that runs this supplies the coroutine.
 */
class UploadAvatarSuspendLambda(
    private val profileFragment: ProfileFragment,
    private val token: String,
    private val part: MultipartBody.Part,
    private val onSuccess: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        profileFragment.apply {
            // The handler is built with kind 1 and onSuccess, and the LiveData calls it with every
            // result it emits.
            val handler = EditResultHandler(this, onSuccess, 1)
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Reading
            // viewLifecycleOwner throws IllegalStateException if this runs while the fragment has
            // no view.
            userViewModel.value.uploadProfileImage(token, part).observe(viewLifecycleOwner, ObserverAdapter(3) {
                @Suppress("UNCHECKED_CAST")
                handler(it as RequestParams<UserEditResponse>?)
            })
        }
    }
}
