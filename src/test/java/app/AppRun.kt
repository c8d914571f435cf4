package app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.providers.AppComponent
import com.rennevik.mypersepolis.MyPersepolisApp
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preferences.AppPreferences
import server.AppServerStandIn
import usecase.CheckOTPValidationUseCase
import usecase.SendOTPUseCase

/** Runs the app as MainActivity joins it, against the server's stand-in. */
object AppRun {
    fun startServer(): AppServerStandIn = AppServerStandIn().start().also {
        System.setProperty("mypersepolis.baseUrl", it.baseUrl)
    }

    /**
     * A getter rather than a stored value, so every access casts the component of the application
     * that is current for the running test.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as MyPersepolisApp).generatedComponent() as AppComponent

    /** Signs phone in at the server through the app's use cases and keeps the token as login does. */
    fun signIn(server: AppServerStandIn, phone: String) = runBlocking {
        (component.useCaseProviders[0].get() as SendOTPUseCase).repository.sendOtp(phone)
        val token = (component.useCaseProviders[1].get() as CheckOTPValidationUseCase).repository
            .checkOtpValidation(server.lastCode(phone)!!, phone).data!!.token!!
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        // commit writes synchronously, so the token and the login flag are stored before launch
        // starts the activity.
        preferences.encryptedSharedPreferences.edit().putString("userToken", token).commit()
        preferences.userSharedPreferences.edit().putBoolean("isLoggedIn", true).commit()
        token
    }

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Runs the main looper until condition holds, letting the server's answers arrive. */
    fun waitFor(condition: () -> Boolean) {
        // At most 1000 rounds of an idle looper and a 10 ms sleep, at least about ten seconds,
        // before the test fails. The sleep gives background threads time to post their results.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    /**
     * An unconditional pause of 30 rounds of 20 ms, about 600 ms, for checks such as toasts where
     * no state can be polled.
     */
    fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun destination(activity: MainActivity) = navHost(activity).navController.currentDestination?.id

    /**
     * The child fragment manager's primary navigation fragment is the screen the nav controller
     * shows. It is null until the first destination exists.
     */
    fun currentFragment(activity: MainActivity): Fragment? = navHost(activity).childFragmentManager.primaryNavigationFragment

    /** The texts a person sees on the screen, in layout order. */
    fun visibleTexts(activity: MainActivity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            // isShown is false when the view or any ancestor is not visible, so a hidden subtree
            // is skipped whole.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** The text of the last toast the app showed (its own layout_custom_toast view). */
    fun latestToastText(): String? {
        fun find(view: View): String? = when (view) {
            is TextView -> view.text.toString()
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Returns null when no toast has been shown or the toast has no view. Otherwise the first
        // TextView found depth-first gives the text.
        return find(ShadowToast.getLatestToast()?.view ?: return null)
    }
}
