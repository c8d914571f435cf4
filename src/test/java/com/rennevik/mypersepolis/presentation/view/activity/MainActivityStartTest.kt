/*
 * Checks where MainActivity starts. With no stored login it lands on the login destination with
 * the bottom bar gone. After AppRun.signIn it lands on home with the bar visible, home selected
 * and the home indicator black.
 */
package com.rennevik.mypersepolis.presentation.view.activity

import android.graphics.drawable.ColorDrawable
import android.view.View
import app.AppRun
import com.rennevik.mypersepolis.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private val server = AppRun.startServer()

    @After
    fun tearDown() = server.stop()

    @Test
    fun startsOnLoginWithoutBottomBarWhenLoggedOut() {
        val activity = AppRun.launch()
        // The test waits instead of asserting at once, so navigation posted to the main looper can
        // run first.
        AppRun.waitFor { AppRun.destination(activity) == R.id.loginFragment }
        assertEquals(View.GONE, activity.binding!!.bottomNavigation.visibility)
    }

    @Test
    fun startsOnHomeWithBottomBarAndHomeIndicatorWhenLoggedIn() {
        // signIn must precede launch, so the token and the login flag are stored when the activity
        // starts.
        AppRun.signIn(server, "09121111111")
        val activity = AppRun.launch()
        AppRun.waitFor { AppRun.destination(activity) == R.id.homeFragment }
        val binding = activity.binding!!
        assertEquals(View.VISIBLE, binding.bottomNavigation.visibility)
        assertEquals(R.id.home_item, binding.bottomNavigation.selectedItemId)
        assertEquals(activity.getColor(R.color.black), (binding.homeItemIndicator.background as ColorDrawable).color)
    }
}
