/*
 * Handles the access token after OTP verification. It shows the login button again and stores the
 * token in encrypted preferences. Then toHome decides the route: home, which also marks the user
 * logged in and sets up bottom navigation, or registration.
 */
package login.callbacks

import android.view.View
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import com.rennevik.mypersepolis.presentation.view.fragment.login.VerificationCodeFragment
import preferences.AppPreferences

class TokenReceivedCallback(
    private val fragment: VerificationCodeFragment,
    private val toHome: Boolean,
    private val view: View,
) : (String) -> Unit {
    override fun invoke(accessToken: String) {
        fragment.showLoginButton()
        // The token is written only when a context is attached. Otherwise nothing is saved, and
        // prefManager keeps its earlier value, which the isLoggedIn write below then uses.
        fragment.context?.let { appContext ->
            fragment.prefManager = AppPreferences(appContext)
            fragment.prefManager?.encryptedSharedPreferences?.edit()?.apply {
                putString("userToken", accessToken)
                apply()
            }
        }
        if (toHome) {
            com.bumptech.glide.d_2.y(view).navigate(
                R.id.action_verificationCodeFragment_to_homeFragment,
                null,
            )
            fragment.prefManager?.userSharedPreferences?.edit()?.apply {
                putBoolean("isLoggedIn", true)
                apply()
            }
            // A non-null listener must be a MainActivity, or the cast throws a ClassCastException.
            val listener = fragment.loginListener
            if (listener != null) {
                (listener as MainActivity).setupBottomNavigation()
            }
        } else {
            com.bumptech.glide.d_2.y(view).navigate(
                R.id.action_verificationCodeFragment_to_registerFragment,
                null,
            )
        }
    }
}
