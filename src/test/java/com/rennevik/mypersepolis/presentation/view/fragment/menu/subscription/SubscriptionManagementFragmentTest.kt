/*
 * Robolectric tests that drive MainActivity from the home screen to subscription management
 * against an in-process server, then check what reaches the screen and the server. Each test first
 * sets up the sign-in state, either by signing a phone in or by writing preferences directly. It
 * then calls openSubscriptions and uses AppRun.waitFor for anything that loads later. The
 * assertions read the subscription cards and their nested plan lists, the latest toast, the next
 * activity started and the purchases the server recorded.
 */
package com.rennevik.mypersepolis.presentation.view.fragment.menu.subscription

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppRun
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preferences.AppPreferences
import subscription.adapter.SubscriptionAdapter

@RunWith(RobolectricTestRunner::class)
class SubscriptionManagementFragmentTest {
    /**
     * Built in a field initializer, and JUnit runs each test method on a fresh instance, so every
     * test gets its own server with empty state; tearDown stops it.
     */
    private val server = AppRun.startServer()
    private val phone = "09123334444"

    @After
    fun tearDown() = server.stop()

    /** Home → menu → subscription management; returns the activity and the toasts shown before. */
    private fun openSubscriptions(): Pair<MainActivity, Int> {
        val activity = AppRun.launch()
        // Waits until the home fragment has created its view before its menu button is clicked.
        AppRun.waitFor { AppRun.currentFragment(activity) is HomeFragment && AppRun.currentFragment(activity)!!.view != null }
        activity.findViewById<View>(R.id.menu_button).performClick()
        AppRun.waitFor { AppRun.destination(activity) == R.id.menuFragment && AppRun.currentFragment(activity)?.view != null }
        AppRun.settle()
        // Counts the toasts shown so far before the subscription item is clicked, so the error
        // tests can wait for the count to rise and know that the new toast came from the
        // subscription screen.
        val toasts = ShadowToast.shownToastCount()
        AppRun.currentFragment(activity)!!.requireView().findViewById<View>(R.id.item_subscription_management).performClick()
        AppRun.waitFor { AppRun.currentFragment(activity) is SubscriptionManagementFragment && AppRun.currentFragment(activity)?.view != null }
        return activity to toasts
    }

    /**
     * Returns only the children the RecyclerView has laid out, in screen order, not every adapter
     * item, so the assertions expect all cards and plans to fit on screen.
     */
    private fun rows(recycler: RecyclerView) = (0 until recycler.childCount).map { recycler.getChildAt(it) }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun toastText(): String {
        val toast = ShadowToast.getLatestToast().view as ViewGroup
        // Expects the latest toast to carry a custom view with exactly one TextView among its
        // direct children; a plain toast or another layout makes the cast or single() throw.
        return (0 until toast.childCount).map { toast.getChildAt(it) }.filterIsInstance<TextView>().single().text.toString()
    }

    @Test
    fun cardsShowTheServersPlansAndActivationOpensTheGatewayForTheSelectedPlan() {
        AppRun.signIn(server, phone)
        val (activity, _) = openSubscriptions()
        val recycler = activity.findViewById<RecyclerView>(R.id.user_subscriptions_recycler)
        // Waits for two cards, one per subscription type, in the order service then educational as
        // asserted below.
        AppRun.waitFor { recycler.adapter?.itemCount == 2 }
        AppRun.settle()
        val cards = rows(recycler)
        assertEquals(
            listOf(activity.getString(R.string.service_subscription), activity.getString(R.string.educational_subscription)),
            cards.map { text(it, R.id.subsctiption_title) }
        )
        val plans = cards.map { rows(it.findViewById(R.id.subscription_plans_recycler)) }
        assertEquals(
            listOf(listOf("Monthly service", "Quarterly service"), listOf("Monthly training", "Quarterly training")),
            plans.map { card -> card.map { text(it, R.id.plan_title) } }
        )
        // Prices are expected in Persian digits grouped by thousands, followed by the toman unit,
        // e.g. 500,000 for the first service plan.
        assertEquals(
            listOf(listOf("۵۰۰,۰۰۰ تومان", "۱,۳۰۰,۰۰۰ تومان"), listOf("۴۰۰,۰۰۰ تومان", "۱,۰۰۰,۰۰۰ تومان")),
            plans.map { card -> card.map { text(it, R.id.plan_price) } }
        )
        // Reads the plan rows again on each call so it sees the visibility after the latest
        // rebind; a plan counts as chosen when its selected label is visible.
        fun selected(card: Int) = rows(cards[card].findViewById(R.id.subscription_plans_recycler))
            .map { it.findViewById<View>(R.id.selected_label_text).visibility == View.VISIBLE }
        // Before any click, the first plan of each card is the chosen one.
        assertEquals(listOf(true, false), selected(0))
        assertEquals(listOf(true, false), selected(1))

        // Clicks the second card's second plan, Quarterly training.
        plans[1][1].performClick()
        AppRun.settle()
        assertEquals(listOf(false, true), selected(1))
        // The choice is kept per card, so the first card still has its first plan.
        assertEquals(listOf(true, false), selected(0))
        // The card is bound again (as after scrolling): the chosen plan stays
        (recycler.adapter as SubscriptionAdapter).onBindViewHolder(recycler.findViewHolderForAdapterPosition(1)!!, 1)
        AppRun.settle()
        assertEquals(listOf(false, true), selected(1))

        cards[1].findViewById<View>(R.id.subscription_activation_button).performClick()
        AppRun.waitFor { server.purchases.isNotEmpty() && shadowOf(activity).peekNextStartedActivity() != null }
        val purchase = server.purchases.single()
        // Plan 4 is the one clicked above, so activation sends the card's chosen plan rather than
        // its first; the purchase is recorded as unpaid.
        assertEquals(listOf(phone, 4, false), listOf(purchase.phone, purchase.planId, purchase.paid))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The browser opens at the gateway address, formatted with the tracking number the server
        // gave that purchase.
        assertEquals(Uri.parse(activity.getString(R.string.payment_gateway_address, purchase.trackingNumber)), intent.data)
    }

    @Test
    fun aTokenTheServerRefusesShowsTheErrorMessage() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        // Stores a token the server never issued and sets the logged-in flag, so the app reaches
        // the screen but its authenticated request is refused.
        preferences.encryptedSharedPreferences.edit().putString("userToken", "not-a-token-of-the-server").commit()
        preferences.userSharedPreferences.edit().putBoolean("isLoggedIn", true).commit()
        val (activity, toasts) = openSubscriptions()
        AppRun.waitFor { ShadowToast.shownToastCount() > toasts }
        assertEquals(activity.getString(R.string.error_happened), toastText())
        // An adapter that was never set counts as no cards.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.user_subscriptions_recycler).adapter?.itemCount ?: 0)
        // After the failure, nothing was opened or bought.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(server.purchases.isNotEmpty())
    }

    @Test
    fun withoutAStoredTokenTheScreenAsksToLogInAgain() {
        // Sets only the logged-in flag, with no token stored.
        AppPreferences(RuntimeEnvironment.getApplication()).userSharedPreferences.edit().putBoolean("isLoggedIn", true).commit()
        val (activity, toasts) = openSubscriptions()
        AppRun.waitFor { ShadowToast.shownToastCount() > toasts }
        assertEquals(activity.getString(R.string.please_login_again), toastText())
    }
}
