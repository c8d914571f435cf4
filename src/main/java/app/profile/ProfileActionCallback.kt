/*
 * Chains the two profile requests: after the avatar upload it starts the text update with a kind-2
 * callback. Kind 2 falls into the else branch, so the chain ends after that second request.
 */
package app.profile

import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile.ProfileFragment

/**
 * Runs after a profile request succeeds. Kind 1: the avatar is uploaded, so the text fields are
 * saved next. Any other kind: the profile is saved, so the button is reset and the user reloaded.
 */
class ProfileActionCallback(
    private val profileFragment: ProfileFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                // Cleared before the second request starts.
                profileFragment.avatarUri = null
                profileFragment.updateProfile(ProfileActionCallback(profileFragment, 2))
            }

            else -> {
                ProfileFragment.resetSaveButton(profileFragment)
                profileFragment.loadUser()
            }
        }
    }
}
