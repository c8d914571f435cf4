/*
 * Hosts the app's navigation graph and keeps a custom bottom navigation bar in step with it.
 * onCreate inflates the layout and takes the NavController from nav_host_fragment. It registers
 * two destination listeners and wires the bottom bar only when the stored isLoggedIn flag is true.
 * It also forwards view-model results to a MainActivityCallback. Bar taps go through
 * onNavigationItemSelected to navController.navigate, and onDestinationChanged recolours the
 * per-tab indicators from a new and a previous destination id. binding and navController are state
 * set in onCreate, so the other methods only act after it has run.
 */
package com.rennevik.mypersepolis.presentation.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.viewmodel.MainActivityViewModel
import app.ui.MainActivityCallback
import app.ui.BottomNavVisibilityListener
import app.ui.binding.MainNavigationBindingBase
import base.BaseActivity
import javax.inject.Inject
import login.LoginCallback
import navigation.NavigationHelper
import preferences.AppPreferences
import upload.OnVideoUploadListener

class MainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener, LoginCallback {
    /**
     * Null until onCreate inflates the layout; every use goes through safe calls, so indicator and
     * bar updates made before then do nothing.
     */
    var binding: MainNavigationBindingBase? = null
    private val viewModel by viewModels<MainActivityViewModel>()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var destinationListener: MainActivityDestinationListener
    private var navController: NavController? = null
    /**
     * Must be injected before onCreate reads the isLoggedIn flag from it, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var prefManager: AppPreferences
    @Inject
    lateinit var navigationHelper: NavigationHelper
    /** The screen that shows upload results, set by the send-video screen. */
    var videoUploadListener: OnVideoUploadListener? = null


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<MainNavigationBindingBase>(
            this,
            R.layout.activity_main
        )
        // The cast throws if nav_host_fragment is missing or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController


        val listener = BottomNavVisibilityListener(this)
        navController?.let {
            // Also notifies the listener about the current destination
            it.addOnDestinationChangedListener(listener)
        }

        destinationListener = MainActivityDestinationListener(this)
        navController?.addOnDestinationChangedListener(destinationListener)
        // A missing key counts as logged out, so the bar gets no selection listener and no
        // selected item.
        val isLoggedIn = prefManager.sharedPreferences.getBoolean("isLoggedIn", false)
        if (isLoggedIn) {
            setupBottomNavigation()
        }

        val resultListener = MainActivityCallback(this, 0)
        // Results reach the callback only while this activity is at least started, and the
        // observer is removed when it is destroyed.
        viewModel.result.observe(this, Observer { resultListener(it) })

        onBackPressedDispatcher.addCallback(
            this,
            BackPressedCallback(this)
        )
    }

    fun setOnVideoUploadListener(listener: OnVideoUploadListener) {
        videoUploadListener = listener
    }

    /**
     * The listener is set before selectedItemId so that selecting home_item runs
     * onNavigationItemSelected and navigates to homeFragment.
     */
    fun setupBottomNavigation() {
        with(binding?.bottomNavigation){
            this?.setOnNavigationItemSelectedListener(this@MainActivity)
            this?.selectedItemId = R.id.home_item
            // Show the icons in their own colors
            this?.itemIconTintList = null
        }
    }

    /**
     * Maps a bar item to its graph destination. An unknown item returns false, which leaves it
     * unselected in the bar, and no navigation happens.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val destinationId = when (menuItem.itemId) {
            R.id.home_item -> R.id.homeFragment
            R.id.ranking_item -> R.id.rankingFragment
            R.id.send_video_item -> R.id.sendVideoFragment
            R.id.videos_item -> R.id.videosFragment
            R.id.profile_item -> R.id.profileFragment

            else -> return false
        }
        navController?.navigate(destinationId, null, navigationHelper.buildNavOptions(
            R.id.homeFragment, true
        ))

        return true
    }


    /**
     * A null previous id means there was no earlier destination, so no indicator changes. Example:
     * going from homeFragment to rankingFragment blackens rankingItemIndicator, then
     * resetOtherIndicators(ranking, home) greys homeItemIndicator. Destinations other than the
     * five tab fragments leave every indicator as it was.
     */
    fun onDestinationChanged(destinationId: Int, previousDestinationId: Int?){
        if (previousDestinationId == null) return
        when(destinationId){
            R.id.homeFragment -> {
                binding?.homeItemIndicator?.setBackgroundResource(R.color.black)
                resetOtherIndicators(destinationId, previousDestinationId)
            }
            R.id.rankingFragment -> {
                binding?.rankingItemIndicator?.setBackgroundResource(R.color.black)
                resetOtherIndicators(destinationId, previousDestinationId)
            }
            R.id.sendVideoFragment -> {
                binding?.sendVideoItemIndicator?.setBackgroundResource(R.color.black)
                resetOtherIndicators(destinationId, previousDestinationId)
            }
            R.id.videosFragment -> {
                binding?.videosItemIndicator?.setBackgroundResource(R.color.black)
                resetOtherIndicators(destinationId, previousDestinationId)
            }
            R.id.profileFragment -> {
                binding?.profileItemIndicator?.setBackgroundResource(R.color.black)
                resetOtherIndicators(destinationId, previousDestinationId)
            }
        }
    }

    /**
     * Greys only the previous tab's indicator. If previous equals current, as when a tab is
     * re-entered, the black indicator is kept. A previous id outside the five tabs changes
     * nothing.
     */
    fun resetOtherIndicators(currentDestination: Int, previousDestination: Int) {

        // Deactivate the indicator of the previous destination if it is not the current one
        if (previousDestination == R.id.homeFragment) {
            if (currentDestination != previousDestination)
                binding?.homeItemIndicator?.setBackgroundResource(R.color.bottom_navigation_indicator_inactive_color)
        } else if (previousDestination == R.id.rankingFragment) {
            if (currentDestination != previousDestination)
                binding?.rankingItemIndicator?.setBackgroundResource(R.color.bottom_navigation_indicator_inactive_color)
        } else if (previousDestination == R.id.sendVideoFragment) {
            if (currentDestination != previousDestination)
                binding?.sendVideoItemIndicator?.setBackgroundResource(R.color.bottom_navigation_indicator_inactive_color)
        } else if (previousDestination == R.id.videosFragment) {
            if (currentDestination != previousDestination)
                binding?.videosItemIndicator?.setBackgroundResource(R.color.bottom_navigation_indicator_inactive_color)
        } else if (previousDestination == R.id.profileFragment) {
            if (currentDestination != previousDestination)
                binding?.profileItemIndicator?.setBackgroundResource(R.color.bottom_navigation_indicator_inactive_color)
        }
    }

}
