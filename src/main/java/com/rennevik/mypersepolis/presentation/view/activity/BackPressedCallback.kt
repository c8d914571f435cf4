package com.rennevik.mypersepolis.presentation.view.activity

import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import app.ui.MainActivityCallback
import com.rennevik.mypersepolis.R

/**
 * Back on another bottom tab returns to home, back on home or login leaves the app, and back
 * elsewhere goes to the previous screen.
 */
class BackPressedCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val navController = activity.findNavController(R.id.nav_host_fragment)
        when (navController.currentDestination?.id) {
            R.id.homeFragment, R.id.loginFragment -> activity.finish()
            R.id.rankingFragment, R.id.sendVideoFragment, R.id.videosFragment, R.id.profileFragment ->
                MainActivityCallback(activity, 1)(R.id.home_item)
            else -> if (!navController.popBackStack()) activity.finish()
        }
    }
}
