/*
 * Covers the side menu and the further-information form. openMenu signs in, launches MainActivity
 * and opens the menu from Home; the tests then follow each row to its destination, log out, or
 * work the form. The form tests read RecyclerView rows by position, so they depend on the row
 * order the screen builds: two scales, two spinners, a yes/no row and a text input. One test skips
 * the screens and drives UserCharacteristicAdapter directly to check how a rebound holder behaves.
 * The server is started per test and stopped afterwards, and one test stops it early to force a
 * failed save.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.menu

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppRun
import app.di.providers.AppComponent
import app.listener.TextCharacteristicHost
import app.raldara.TextInputViewHolder
import app.raldara.TrueFalseViewHolder
import app.raldara.UserCharacteristicAdapter
import app.ui.binding.ConfirmDialogBindingBase
import app.ui.binding.UserProfileBindingBase
import com.rennevik.mypersepolis.MyPersepolisApp
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.usercharacteristic.FormUserCharacteristic
import com.rennevik.mypersepolis.model.usercharacteristic.TrueFalseUserCharacteristic
import com.rennevik.mypersepolis.model.usercharacteristic.UserCharacteristic
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.home.HomeFragment
import com.rennevik.mypersepolis.presentation.view.fragment.menu.furtherinformation.FurtherInformationFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import preferences.AppPreferences
import usecase.ChangeUserFurtherInformationUseCase

@RunWith(RobolectricTestRunner::class)
class MenuAndFurtherInformationTest {
    private val server = AppRun.startServer()
    private val phone = "09125556666"

    @After
    fun tearDown() = server.stop()

    /**
     * Passing signedIn = true lets a test sign in on its own first, keeping the token, without
     * signing in a second time here.
     */
    private fun openMenu(signedIn: Boolean = false): MainActivity {
        if (!signedIn) AppRun.signIn(server, phone)
        val activity = AppRun.launch()
        // The menu button is found through the activity, but only after Home and its view are up.
        AppRun.waitFor { AppRun.currentFragment(activity) is HomeFragment && AppRun.currentFragment(activity)!!.view != null }
        activity.findViewById<View>(R.id.menu_button).performClick()
        AppRun.waitFor { AppRun.destination(activity) == R.id.menuFragment && AppRun.currentFragment(activity)?.view != null }
        return activity
    }

    private fun click(activity: MainActivity, id: Int) {
        AppRun.currentFragment(activity)!!.requireView().findViewById<View>(id).performClick()
    }

    @Test
    fun menuItemsOpenTheirScreensAndBackReturns() {
        val activity = openMenu()
        // Each pair is a menu row and the destination it must open. After each one, system back
        // must return to a created menu view before the next click, or click would search the
        // wrong fragment.
        for ((item, destination) in listOf(
            R.id.item_further_information to R.id.furtherInformationFragment,
            R.id.item_testing_request to R.id.privaVikFragment,
            R.id.item_subscription_management to R.id.subscriptionManagementFragment
        )) {
            click(activity, item)
            AppRun.waitFor { AppRun.destination(activity) == destination }
            activity.onBackPressedDispatcher.onBackPressed()
            AppRun.waitFor { AppRun.destination(activity) == R.id.menuFragment && AppRun.currentFragment(activity)?.view != null }
        }
        // The menu's own back button returns to Home.
        click(activity, R.id.back_button)
        AppRun.waitFor { AppRun.destination(activity) == R.id.homeFragment }
    }

    @Test
    fun sendVideoAndEditProfileRowsOpenTheirScreens() {
        val activity = openMenu()
        click(activity, R.id.item_sending_video)
        AppRun.waitFor { AppRun.destination(activity) == R.id.sendVideoFragment }
        AppRun.navHost(activity).navController.popBackStack()
        AppRun.waitFor { AppRun.destination(activity) == R.id.menuFragment && AppRun.currentFragment(activity)?.view != null }
        click(activity, R.id.item_edit_profile)
        AppRun.waitFor { AppRun.destination(activity) == R.id.profileFragment }
    }

    @Test
    fun logoutClearsTheStoresAndShowsLoginAlsoOnTheNextStart() {
        val activity = openMenu()
        click(activity, R.id.item_logout)
        AppRun.waitFor { AppRun.destination(activity) == R.id.loginFragment }
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        // Logout removes the token and clears the login flag; the bottom bar is hidden
        // asynchronously, hence the wait rather than a plain assert.
        assertNull(preferences.getToken())
        assertFalse(preferences.userSharedPreferences.getBoolean("isLoggedIn", false))
        AppRun.waitFor { activity.binding!!.bottomNavigation.visibility == View.GONE }

        // A fresh launch lands on login, showing that nothing of the session survived in
        // preferences.
        val next = AppRun.launch()
        AppRun.waitFor { AppRun.destination(next) == R.id.loginFragment }
    }

    /**
     * Only rows that are currently laid out are children, so this reflects what is on screen, not
     * the adapter's item count.
     */
    private fun rows(fragment: FurtherInformationFragment): List<View> {
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.user_characteristics_recycler)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun openFurtherInformation(signedIn: Boolean = false): Pair<MainActivity, FurtherInformationFragment> {
        val activity = openMenu(signedIn)
        click(activity, R.id.item_further_information)
        AppRun.waitFor { AppRun.currentFragment(activity) is FurtherInformationFragment }
        val fragment = AppRun.currentFragment(activity) as FurtherInformationFragment
        // Six children means every row is laid out; AppRun.settle runs before anything is read
        // from them.
        AppRun.waitFor { fragment.view != null && rows(fragment).size == 6 }
        AppRun.settle()
        return activity to fragment
    }

    @Test
    fun showsTheServersValuesAndSavesEdits() {
        // The values are written straight to the server through the repository of
        // ChangeUserFurtherInformationUseCase, taken from the providers by index, so the screen
        // must show what it loads rather than defaults.
        val token = AppRun.signIn(server, phone)
        val component = (RuntimeEnvironment.getApplication() as MyPersepolisApp).generatedComponent() as AppComponent
        runBlocking {
            (component.useCaseProviders[6].get() as ChangeUserFurtherInformationUseCase).repository
                .changeUserFurtherInformation(token, 180, 75, "استقلال", "مهاجم", "false", "Tehran")
        }
        val (_, fragment) = openFurtherInformation(signedIn = true)
        val rows = rows(fragment)
        val height = rows[0].findViewById<SeekBar>(R.id.item_scale_seekbar)
        // The first scale is bounded from 120 to 220, and its three labels repeat the value and
        // both bounds as text.
        assertEquals(180, height.progress)
        assertEquals(120, height.min)
        assertEquals(220, height.max)
        assertEquals(listOf(fragment.getString(R.string.height_title), "180", "120", "220"),
            listOf(R.id.item_title, R.id.item_characteristic_scale, R.id.item_minimum_scale_value, R.id.item_maximum_scale_value)
                .map { rows[0].findViewById<TextView>(it).text.toString() })
        assertEquals(75, rows[1].findViewById<SeekBar>(R.id.item_scale_seekbar).progress)
        val team = rows[2].findViewById<Spinner>(R.id.item_spinner)
        assertEquals("استقلال", team.selectedItem)
        assertEquals("مهاجم", rows[3].findViewById<Spinner>(R.id.item_spinner).selectedItem)
        val address = rows[5].findViewById<TextView>(R.id.text_input)
        assertEquals("Tehran", address.text.toString())

        // Edits: the first scale goes from 180 to 185, the first spinner moves to its first entry,
        // yes is tapped on the yes/no row and the text input gets a new value; settle runs before
        // saving so that these reach the fragment.
        height.progress = 185
        team.setSelection(0)
        rows[4].findViewById<View>(R.id.yes_button).performClick()
        address.text = "Karaj"
        AppRun.settle()
        val save = fragment.requireView().findViewById<TextView>(R.id.save_changes_button)
        synchronized(server) { // the server's answer waits, so the loading state can be seen
            save.performClick()
            assertFalse(save.isEnabled)
        }
        // The save is asynchronous; once the new address shows up at the server, the other keys
        // are checked from that same record.
        AppRun.waitFor { server.user(phone)!!["addres"] == "Karaj" }
        val user = server.user(phone)!!
        // The untouched second scale stays at 75, the spinner's first entry replaces the loaded
        // team, and the yes answer is stored as the string true under masdomiat.
        assertEquals(185, user["ghad"])
        assertEquals(75, user["vazn"])
        assertEquals("پرسپولیس", user["team"])
        assertEquals("مهاجم", user["fo_post"])
        assertEquals("true", user["masdomiat"])
        AppRun.waitFor { save.isEnabled }
    }

    @Test
    fun aReboundRowShowsAndReportsOnlyItsNewItem() {
        // A plain FrameLayout using a launched activity as its context is enough as a parent for
        // the adapter to inflate holders.
        val parent = FrameLayout(AppRun.launch())
        val reported = ArrayList<Pair<String, String>>()
        val adapter = UserCharacteristicAdapter(listOf(
            UserCharacteristic.UserCharacteristicWithOneInput(FormUserCharacteristic("A", "Tehran", "hint")),
            UserCharacteristic.UserCharacteristicWithOneInput(FormUserCharacteristic("B", null, "hint")),
            UserCharacteristic.UserCharacteristicWithTrueFalseQuestion(TrueFalseUserCharacteristic("C", null, null, true)),
            UserCharacteristic.UserCharacteristicWithTrueFalseQuestion(TrueFalseUserCharacteristic("D", null, null, false))
        )).apply {
            setTextListener(object : TextCharacteristicHost {
                override fun getEnteredInputText(text: String, title: String) { reported += title to text }
            })
        }
        // One holder is bound to position 0 and then rebound to position 1, as recycling does. It
        // must drop item A's text, since B has none, and report later edits only under B's title.
        val text = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as TextInputViewHolder
        adapter.onBindViewHolder(text, 0)
        adapter.onBindViewHolder(text, 1)
        assertEquals("", text.binding.inputText.text.toString())
        text.binding.inputText.setText("Karaj")
        // Exactly one report, titled B: binding itself reported nothing, and item A received
        // nothing after the rebind.
        assertEquals(listOf("B" to "Karaj"), reported)

        val yesNo = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2)) as TrueFalseViewHolder
        adapter.onBindViewHolder(yesNo, 2)
        adapter.onBindViewHolder(yesNo, 3)
        // After rebinding from C to D, the colours checked are those expected for D: gray text on
        // yes and white text on no.
        assertEquals(parent.context.getColor(R.color.gray), yesNo.binding.yesButton.currentTextColor)
        assertEquals(Color.WHITE, yesNo.binding.noButton.currentTextColor)
    }

    @Test
    fun failedSaveResetsTheButton() {
        val (_, fragment) = openFurtherInformation()
        val save = fragment.requireView().findViewById<TextView>(R.id.save_changes_button)
        // With the server stopped the save fails, and the button must come back enabled with its
        // original label and the progress bar hidden.
        server.stop()
        save.performClick()
        AppRun.waitFor { save.isEnabled }
        assertEquals(fragment.getString(R.string.save_changes), save.text.toString())
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.save_changes_loading_progressbar).visibility)
        // The toast uses a custom view, so its text is collected by walking every TextView inside
        // it; exactly one, holding the generic error, must be found.
        val toast = ShadowToast.getLatestToast().view as ViewGroup
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(listOf(fragment.getString(R.string.error_happened)), texts(toast))
    }
}
