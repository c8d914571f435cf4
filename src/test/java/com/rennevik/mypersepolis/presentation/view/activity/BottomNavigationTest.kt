/*
 * Signs in, launches MainActivity and selects each bottom-navigation item in turn, waiting until
 * the matching fragment has a view. After each switch, exactly one of the five indicator views
 * must have the black background and the rest the inactive colour. The ranking and videos screens
 * must also show their coming-soon phrase in the primary dark colour.
 */
package com.rennevik.mypersepolis.presentation.view.activity

import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.AppRun
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.home.HomeFragment
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.profile.ProfileFragment
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.ranking.RankingFragment
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.uploadvideo.SendVideoFragment
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.videos.VideosFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {
    /**
     * A property initializer, so JUnit's new instance per test gives every test its own server,
     * which tearDown stops.
     */
    private val server = AppRun.startServer()

    @After
    fun tearDown() = server.stop()

    /** The coloured middle phrase of a coming-soon text. */
    private fun colouredPhrase(text: TextView): String {
        // The cast requires the text to carry spans. Plain text fails here.
        val spanned = text.text as Spanned
        val span = spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java)
            .single { it.foregroundColor == text.context.getColor(R.color.primary_dark_color) }
        return spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString()
    }

    @Test
    fun eachItemOpensItsScreenWithOnlyItsIndicatorActive() {
        AppRun.signIn(server, "09122223333")
        val activity = AppRun.launch()
        AppRun.waitFor { AppRun.currentFragment(activity) is HomeFragment }
        val binding = activity.binding!!
        val indicators = listOf(binding.homeItemIndicator, binding.rankingItemIndicator, binding.sendVideoItemIndicator,
            binding.videosItemIndicator, binding.profileItemIndicator)
        // Home comes last. Starting from home, every selection therefore changes screen, and the
        // last one returns to home.
        val items = listOf(
            R.id.ranking_item to RankingFragment::class.java,
            R.id.send_video_item to SendVideoFragment::class.java,
            R.id.videos_item to VideosFragment::class.java,
            R.id.profile_item to ProfileFragment::class.java,
            R.id.home_item to HomeFragment::class.java
        )
        for ((item, screen) in items) {
            binding.bottomNavigation.selectedItemId = item
            // The view is waited for as well, because a fragment can be current before its view
            // exists.
            AppRun.waitFor { screen.isInstance(AppRun.currentFragment(activity)) && AppRun.currentFragment(activity)!!.view != null }
            // The index into this list, not into items, picks the indicator that should be active.
            // For example, ranking_item gives 1, so only rankingItemIndicator should be black.
            val active = listOf(R.id.home_item, R.id.ranking_item, R.id.send_video_item, R.id.videos_item, R.id.profile_item).indexOf(item)
            // Colours are compared as resolved ints. Every indicator background must be a
            // ColorDrawable, or the cast throws.
            assertEquals("indicators after $screen",
                indicators.indices.map { if (it == active) R.color.black else R.color.bottom_navigation_indicator_inactive_color }
                    .map { activity.getColor(it) },
                indicators.map { (it.background as ColorDrawable).color })
            val view = AppRun.currentFragment(activity)!!.requireView()
            // Only the two coming-soon screens have a text check. The other items match no branch.
            when (item) {
                R.id.ranking_item -> assertEquals(" کاربران برتر ", colouredPhrase(view.findViewById(R.id.coming_soon_text)))
                R.id.videos_item -> assertEquals(" محتوای آموزشی ", colouredPhrase(view.findViewById(R.id.available_in_future_text)))
            }
        }
    }
}
