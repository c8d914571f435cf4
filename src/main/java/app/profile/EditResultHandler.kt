/*
 * Turns each result of a profile edit request into a reaction on the profile screen. A result
 * whose status ordinal is 0 and that carries data calls onSuccess. Other ordinals reset the
 * fragment's save button and pass a message string to d_2.t0. The mode decides which ordinal gets
 * its own message: 2 in MODE_EDIT_TEXT_FIELDS, 5 in any other mode. SaveProfileSuspendLambda
 * passes an instance to LiveData.observe, so invoke runs once for each emitted value.
 */
package app.profile

import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.response.UserEditResponse
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile.ProfileFragment
import resource.RequestParams
import app.di.FragmentContextWrapper

/**
 * Implements Function1 so it can be handed directly to observe. The fragment is used for its save
 * button, context and strings, and mode is fixed at construction.
 */
class EditResultHandler(
    private val profileFragment: ProfileFragment,
    private val onSuccess: () -> Unit,
    private val mode: Int
) : Function1<RequestParams<UserEditResponse>?, Unit> {
    companion object {
        const val MODE_EDIT_TEXT_FIELDS = 0
    }

    /**
     * A null result, or ordinal 0 with null data, does nothing, so the save button keeps whatever
     * state it had.
     */
    override fun invoke(p1: RequestParams<UserEditResponse>?) {
        when (mode){
            MODE_EDIT_TEXT_FIELDS -> {
                p1?.let { p1 ->
                    // Status ordinal 0 carries the response data
                    when (p1.status.ordinal) {
                        // Only here is the success callback reached, and only when data is
                        // present.
                        0 -> {
                            p1.data?.let {
                                onSuccess()
                            }
                        }

                        // Ordinal 2 in this mode gets the connection-problem message. Under the
                        // other mode, 2 falls into the generic error branch.
                        2 -> {
                            ProfileFragment.resetSaveButton(profileFragment)
                            profileFragment.context?.let {
                                com.bumptech.glide.d_2.t0(
                                    it as FragmentContextWrapper,
                                    profileFragment.getString(R.string.internet_connection_problem)
                                )
                            }
                        }

                        else -> {
                            // Any ordinal other than 0 and 2 resets the button and shows the
                            // generic error. If the fragment is detached, context is null and only
                            // the reset happens.
                            ProfileFragment.resetSaveButton(profileFragment)
                            profileFragment.context?.let {
                                com.bumptech.glide.d_2.t0(
                                    it as FragmentContextWrapper,
                                    profileFragment.getString(R.string.error_happened)
                                )
                            }
                        }

                    }
                }
            }

            else -> {
                p1?.let { p1 ->
                    when (p1.status.ordinal) {
                        0 -> {
                            p1.data?.let {
                                onSuccess()
                            }
                        }

                        // In any mode other than MODE_EDIT_TEXT_FIELDS, ordinal 5 asks the user to
                        // log in again. Ordinal 2 here shows the generic error instead.
                        5 -> {
                            ProfileFragment.resetSaveButton(profileFragment)
                            profileFragment.context?.let {
                                com.bumptech.glide.d_2.t0(
                                    it as FragmentContextWrapper,
                                    profileFragment.getString(R.string.please_login_again)
                                )
                            }
                        }

                        else -> {
                            ProfileFragment.resetSaveButton(profileFragment)
                            profileFragment.context?.let {
                                com.bumptech.glide.d_2.t0(
                                    it as FragmentContextWrapper,
                                    profileFragment.getString(R.string.error_happened)
                                )
                            }
                        }

                    }
                }
            }
        }
    }
}
