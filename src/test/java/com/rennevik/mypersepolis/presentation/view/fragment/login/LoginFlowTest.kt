/*
 * Exercises the phone-and-code login under Robolectric against a server from AppRun. sendCode
 * launches the app, types the phone and waits for the verification screen; logIn then types a code
 * and taps the button. From there the tests follow on to registration, to Home, or to an error.
 * Codes are read back from the server with lastCode, so each test calls sendCode before logIn.
 * Preferences are read through the application context so that what the app stored can be checked,
 * and the server is stopped after each test.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.login

import android.view.View
import android.widget.EditText
import app.AppRun
import app.di.providers.AppComponent
import com.rennevik.mypersepolis.MyPersepolisApp
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences
import usecase.EditUserProfileUseCase

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val server = AppRun.startServer()
    private val phone = "09127778888"
    /**
     * A getter, so each read builds a new AppPreferences over the application and sees whatever
     * the app has written since.
     */
    private val preferences get() = AppPreferences(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = server.stop()

    /**
     * Looks the id up in whichever fragment is current and throws if there is no fragment or view
     * yet, which is why callers wait first.
     */
    private fun view(activity: MainActivity, id: Int): View = AppRun.currentFragment(activity)!!.requireView().findViewById(id)
    private fun type(activity: MainActivity, id: Int, text: String) = (view(activity, id) as EditText).setText(text)


    /** Opens the app, types the phone and taps send; returns once the verification screen is up. */
    private fun sendCode(): MainActivity {
        val activity = AppRun.launch()
        // Both the destination and a created view are awaited, since typing into the input needs
        // the view.
        AppRun.waitFor { AppRun.destination(activity) == R.id.loginFragment && AppRun.currentFragment(activity)?.view != null }
        type(activity, R.id.login_phone_number_input, phone)
        synchronized(server) { // the server's answer waits, so the loading state can be seen
            view(activity, R.id.send_verification_code_button).performClick()
            assertEquals(View.GONE, view(activity, R.id.send_verification_code_button).visibility)
            assertEquals(View.VISIBLE, view(activity, R.id.loading_progressbar).visibility)
        }
        AppRun.waitFor { AppRun.currentFragment(activity) is VerificationCodeFragment && AppRun.currentFragment(activity)?.view != null }
        return activity
    }

    private fun logIn(activity: MainActivity, code: String) {
        type(activity, R.id.verification_code_input, code)
        view(activity, R.id.login_button).performClick()
    }

    @Test
    fun newUserVerifiesRegistersAndLandsOnHome() {
        val activity = sendCode()
        // lastCode returns the code the server issued for this phone; it is non-null only because
        // sendCode made the request.
        logIn(activity, server.lastCode(phone)!!)
        AppRun.waitFor { AppRun.currentFragment(activity) is RegisterFragment && AppRun.currentFragment(activity)?.view != null }
        // A token is already stored once the code is accepted, before registration has happened.
        assertTrue(preferences.getToken()!!.isNotEmpty())

        type(activity, R.id.register_first_name_input, "Ali")
        type(activity, R.id.register_last_name_input, "Karimi")
        type(activity, R.id.register_national_code_input, "0012345678")
        view(activity, R.id.register_button).performClick()
        AppRun.waitFor { AppRun.destination(activity) == R.id.homeFragment }
        val user = server.user(phone)!!
        // The server keeps the profile fields under its own keys name, family and na_code.
        assertEquals(listOf("Ali", "Karimi", "0012345678"), listOf(user["name"], user["family"], user["na_code"]))
        assertEquals(View.VISIBLE, activity.binding!!.bottomNavigation.visibility)
        assertTrue(preferences.userSharedPreferences.getBoolean("isLoggedIn", false))

        // A second launch goes straight to Home, because the token and the login flag persist in
        // preferences.
        val next = AppRun.launch()
        AppRun.waitFor { AppRun.destination(next) == R.id.homeFragment }
    }

    @Test
    fun knownUserLogsStraightIntoHome() {
        // The phone is signed in and given a profile directly through EditUserProfileUseCase,
        // fetched from the provider list by index, so the server knows it as registered; clearing
        // preferences afterwards makes the app itself start logged out.
        val token = AppRun.signIn(server, phone)
        val component = (RuntimeEnvironment.getApplication() as MyPersepolisApp).generatedComponent() as AppComponent
        runBlocking {
            (component.useCaseProviders[2].get() as EditUserProfileUseCase)("Bearer $token", "Ali", "Karimi", "0012345678", null, null)
        }
        preferences.clear()
        // Moves the server's clock past the wait between codes, so the sendCode below is not
        // refused as too soon after signIn.
        codeTimeRunsOut()

        val activity = sendCode()
        logIn(activity, server.lastCode(phone)!!)
        AppRun.waitFor { AppRun.destination(activity) == R.id.homeFragment }
        assertEquals(View.VISIBLE, activity.binding!!.bottomNavigation.visibility)
        assertTrue(preferences.userSharedPreferences.getBoolean("isLoggedIn", false))
    }

    @Test
    fun wrongCodeShowsAnErrorAndKeepsTheScreenAndRegisterCloseGoesBack() {
        val activity = sendCode()
        // A wrong code leaves the app on the verification screen with the login button back, the
        // progress bar gone and the generic error toast shown.
        logIn(activity, "00000")
        AppRun.waitFor { view(activity, R.id.login_button).visibility == View.VISIBLE }
        assertEquals(View.GONE, view(activity, R.id.loading_progressbar).visibility)
        assertEquals(R.id.verificationCodeFragment, AppRun.destination(activity))
        assertEquals(activity.getString(R.string.error_happened), AppRun.latestToastText())

        // The same screen still accepts the right code afterwards; for this new user that leads to
        // registration, whose back button returns to verification.
        logIn(activity, server.lastCode(phone)!!)
        AppRun.waitFor { AppRun.currentFragment(activity) is RegisterFragment && AppRun.currentFragment(activity)?.view != null }
        view(activity, R.id.back_button).performClick()
        AppRun.waitFor { AppRun.destination(activity) == R.id.verificationCodeFragment }
    }

    @Test
    fun secondCodeWithinTwoMinutesIsRefusedWithTheWaitMessage() {
        val activity = sendCode()
        val code = server.lastCode(phone)
        // Going back to the login screen and asking again within the wait must be refused without
        // leaving that screen.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.waitFor { AppRun.destination(activity) == R.id.loginFragment && AppRun.currentFragment(activity)?.view != null }
        type(activity, R.id.login_phone_number_input, phone)
        view(activity, R.id.send_verification_code_button).performClick()
        AppRun.waitFor { view(activity, R.id.send_verification_code_button).visibility == View.VISIBLE }
        assertEquals(View.GONE, view(activity, R.id.loading_progressbar).visibility)
        assertEquals(activity.getString(R.string.wait_two_minutes_for_next_otp), AppRun.latestToastText())
        assertEquals(R.id.loginFragment, AppRun.destination(activity))
        // No new code was issued, so lastCode still returns the first one.
        assertEquals(code, server.lastCode(phone))
    }

    /** Two minutes pass at the stand-in. */
    private fun codeTimeRunsOut() {
        // The lambda returns real time plus 3 * 60_000 = 180000 ms, so anything the server stamped
        // before this switch now looks at least three minutes old.
        server.clock = { System.currentTimeMillis() + 3 * 60_000 }
    }
}
