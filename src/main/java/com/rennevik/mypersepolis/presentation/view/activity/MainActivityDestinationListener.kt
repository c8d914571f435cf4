package com.rennevik.mypersepolis.presentation.view.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** Hands each destination change to the activity together with the destination before it. */
class MainActivityDestinationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    private var previousDestinationId: Int? = null

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.onDestinationChanged(destination.id, previousDestinationId)
        previousDestinationId = destination.id
    }
}
