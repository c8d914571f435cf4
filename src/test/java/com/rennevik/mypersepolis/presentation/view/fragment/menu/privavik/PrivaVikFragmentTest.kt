/*
 * Tests the screen reached from the menu's testing-request row. openPrivaVik goes from Home to the
 * menu to that row, and lists waits until the day and hour lists are filled and returns their
 * rows. Each test then books a slot, is sent to buy a subscription, or is refused. A booking is
 * checked both on screen, through the ticket fields, and at the server, by reading it back through
 * a repository. Toasts use a custom layout holding a single TextView with the message, and the
 * server is stopped after each test.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.menu.privavik

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppRun
import app.di.providers.AppComponent
import com.rennevik.mypersepolis.MyPersepolisApp
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import usecase.SendOTPUseCase

@RunWith(RobolectricTestRunner::class)
class PrivaVikFragmentTest {
    private val server = AppRun.startServer()
    private val phone = "09127778888"

    @After
    fun tearDown() = server.stop()

    /** Home → menu → PrivaVik, as a signed-in user opens it. */
    private fun openPrivaVik(activity: MainActivity = AppRun.launch()): MainActivity {
        AppRun.waitFor { AppRun.currentFragment(activity) is HomeFragment && AppRun.currentFragment(activity)!!.view != null }
        activity.findViewById<View>(R.id.menu_button).performClick()
        AppRun.waitFor { AppRun.destination(activity) == R.id.menuFragment && AppRun.currentFragment(activity)?.view != null }
        AppRun.currentFragment(activity)!!.requireView().findViewById<View>(R.id.item_testing_request).performClick()
        return activity
    }

    /** Waits for the day and hour lists and returns their rows. */
    private fun lists(activity: MainActivity): Pair<List<View>, List<View>> {
        // Rows are the laid-out children of each RecyclerView, and they are read only after the
        // wait and settle below.
        fun rows(id: Int) = activity.findViewById<RecyclerView>(id).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        AppRun.waitFor {
            // Readiness is judged by the hour adapter holding three items; only then are both
            // lists read.
            AppRun.currentFragment(activity) is PrivaVikFragment &&
                activity.findViewById<RecyclerView>(R.id.available_hours_recycler)?.adapter?.itemCount == 3
        }
        AppRun.settle()
        return rows(R.id.available_days_recycler) to rows(R.id.available_hours_recycler)
    }

    private fun texts(rows: List<View>) = rows.map { (it as TextView).text.toString() }

    private fun toastText(): String {
        val toast = ShadowToast.getLatestToast().view as ViewGroup
        // single() fails if the toast layout holds no TextView or more than one, so the message
        // read is unambiguous.
        return (0 until toast.childCount).map { toast.getChildAt(it) }.filterIsInstance<TextView>().single().text.toString()
    }

    private fun ticket(activity: MainActivity) = listOf(
        activity.findViewById<TextView>(R.id.test_ticket_tracking_number).text.toString(),
        activity.findViewById<TextView>(R.id.test_ticket_description).text.toString()
    )

    @Test
    fun subscriberBooksTheChosenHourSeesTheTicketAndLaterOpensItDirectly() {
        val token = AppRun.signIn(server, phone)
        // The subscription is set before the screen opens, so submitting leads to a booking rather
        // than to the subscription screen.
        server.setSubscribed(phone, true)
        val activity = openPrivaVik()
        val (days, hours) = lists(activity)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_progressbar).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.testing_request_page_scroll).visibility)
        assertEquals(listOf("1404/07/12", "1404/07/13", "1404/07/14"), texts(days))
        assertEquals(listOf("10:00", "14:00", "18:00"), texts(hours))
        // On load the first day and the first hour are preselected.
        assertEquals(listOf(true, false, false), days.map { it.isSelected })
        assertEquals(listOf(true, false, false), hours.map { it.isSelected })

        // Choosing another day swaps in a new hour adapter, so the old one is kept and the wait is
        // for a different instance; the rows are then read again, since the old row views no
        // longer apply.
        val firstDayHours = activity.findViewById<RecyclerView>(R.id.available_hours_recycler).adapter
        days[1].performClick()
        AppRun.waitFor { activity.findViewById<RecyclerView>(R.id.available_hours_recycler).adapter !== firstDayHours }
        lists(activity).second[2].performClick()
        AppRun.settle()
        val (daysNow, hoursNow) = lists(activity)
        assertEquals(listOf(false, true, false), daysNow.map { it.isSelected })
        assertEquals(listOf(false, false, true), hoursNow.map { it.isSelected })

        synchronized(server) { // the server's answer waits, so the loading state can be seen
            activity.findViewById<View>(R.id.submit_button).performClick()
            assertEquals(View.GONE, activity.findViewById<View>(R.id.submit_button).visibility)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.submit_loading_progressbar).visibility)
        }
        AppRun.waitFor { AppRun.destination(activity) == R.id.testTicketFragment && AppRun.currentFragment(activity)?.view != null }
        val component = (RuntimeEnvironment.getApplication() as MyPersepolisApp).generatedComponent() as AppComponent
        // The booking is read back through the repository of the use case at provider index 0; it
        // must hold the second day and the third hour picked above.
        val booked = runBlocking {
            (component.useCaseProviders[0].get() as SendOTPUseCase).repository.getAvailableDaysForPrivaVik(token).data!!
        }
        assertEquals(listOf("1404/07/13", "18:00"), listOf(booked.date, booked.time))
        // The ticket shows the server's tracking number and a description formatted from the
        // booked day and hour.
        val expected = listOf(booked.trackingNumber!!, activity.getString(R.string.test_ticket_date_time, "1404/07/13", "18:00"))
        assertEquals(expected, ticket(activity))

        // After going back to the menu, the same row now opens the ticket screen directly instead
        // of the booking lists.
        activity.findViewById<View>(R.id.back_button).performClick()
        AppRun.waitFor { AppRun.destination(activity) == R.id.menuFragment && AppRun.currentFragment(activity)?.view != null }
        AppRun.currentFragment(activity)!!.requireView().findViewById<View>(R.id.item_testing_request).performClick()
        AppRun.waitFor { AppRun.destination(activity) == R.id.testTicketFragment && AppRun.currentFragment(activity)?.view != null }
        assertEquals(expected, ticket(activity))
    }

    @Test
    fun withoutSubscriptionTheMessageShowsAndTheSubscriptionScreenOpens() {
        AppRun.signIn(server, phone)
        val activity = openPrivaVik()
        lists(activity)
        // Without a subscription, submitting navigates to subscription management and shows the
        // buy-subscription message as a toast.
        activity.findViewById<View>(R.id.submit_button).performClick()
        AppRun.waitFor { AppRun.destination(activity) == R.id.subscriptionManagementFragment }
        assertEquals(activity.getString(R.string.buy_subscription_to_get_test_ticket), toastText())
    }

    @Test
    fun aFullHourIsRefusedWithAnErrorAndTheSubmitButtonComesBack() {
        AppRun.signIn(server, phone)
        server.setSubscribed(phone, true)
        server.setCapacity(11, 0)
        val activity = openPrivaVik()
        lists(activity)
        val submit = activity.findViewById<View>(R.id.submit_button)
        // With the server's capacity set by setCapacity, the preselected slot is refused: the
        // screen stays, the submit button comes back with the progress bar hidden, and the generic
        // error toast shows.
        submit.performClick()
        AppRun.waitFor { submit.visibility == View.VISIBLE }
        AppRun.settle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.submit_loading_progressbar).visibility)
        assertEquals(R.id.privaVikFragment, AppRun.destination(activity))
        assertEquals(activity.getString(R.string.error_happened), toastText())
    }
}
