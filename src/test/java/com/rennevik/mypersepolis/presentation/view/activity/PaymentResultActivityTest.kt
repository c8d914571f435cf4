package com.rennevik.mypersepolis.presentation.view.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.rennevik.mypersepolis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentResultActivityTest {
    /** Opens the gateway's return link as the system would and returns the activity it starts. */
    private fun returnLink(status: String): PaymentResultActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mypersepolis://payment?status=$status"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity matches the manifest's intent filters, so a change to the scheme, host
        // or BROWSABLE category breaks this. The !! fails when nothing matches at all.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(PaymentResultActivity::class.java.name, target)
        // setup drives the activity through create, start and resume with the link as its intent.
        return Robolectric.buildActivity(PaymentResultActivity::class.java, link).setup().get()
    }

    @Test
    fun successShowsTheMessageAndContinueReturnsToTheApp() {
        val activity = returnLink("1")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.successful_payment_message_parent).visibility)
        activity.findViewById<View>(R.id.continue_button).performClick()
        // nextStartedActivity takes the intent the activity started, and its component must name
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anotherStatusKeepsTheMessageHidden() {
        val activity = returnLink("0")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.successful_payment_message_parent).visibility)
    }
}
