/*
 * Sends the profile's text fields to UserViewModel.editUserProfile and observes the LiveData it
 * returns with an EditResultHandler in MODE_EDIT_TEXT_FIELDS, which calls onSuccess on success.
 * The first and last names come from the fragment's binding at call time, the national code and
 * birth date from the fragment, and the email from the constructor.
 */
package app.profile

import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile.ProfileFragment
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import kotlinx.coroutines.CoroutineScope

class SaveProfileSuspendLambda(
    private val profileFragment: ProfileFragment,
    private val token: String,
    private val email: String,
    private val onSuccess: () -> Unit,
) {
    /**
     * The token is sent with a "Bearer " prefix. binding!! throws if the view is already gone. A
     * null user sends an empty national code. Observation is tied to viewLifecycleOwner, so it
     * stops when the view is destroyed.
     */
    fun invoke(scope: CoroutineScope) {
        profileFragment.apply {
            (userViewModel.value as UserViewModel).editUserProfile(
                token = "Bearer $token",
                firstName = "${binding!!.secondInput.text}",
                lastName = "${binding!!.thirdInput.text}",

                email = email,
                nationalCode = user?.nationalCode.orEmpty(),
                birthDate = birthDate
            )
                .observe(viewLifecycleOwner, EditResultHandler(
                    profileFragment = this,
                    onSuccess = onSuccess,
                    mode = EditResultHandler.MODE_EDIT_TEXT_FIELDS
                )
                )
        }
    }
}
