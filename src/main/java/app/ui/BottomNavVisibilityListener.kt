/*
 * Shows or hides the main activity's bottom navigation bar and its indicator row each time the
 * navigation destination changes. Both checks use the same set of destinations, such as login,
 * verification code, register, force update and menu, to hide the views. Every other destination
 * shows them. If the activity has no binding, the change is ignored.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.presentation.view.activity.MainActivity
import navigation.NavController
import navigation.NavDestination

class BottomNavVisibilityListener(val activity: MainActivity) : androidx.navigation.NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val currentDestinationId: Int = destination.id
        // With a null binding it returns before touching any view, so both visibilities keep their
        // previous state.
        val binding = activity.binding ?: return
        // Handle bottom navigation visibility
        val showBottomNav: Boolean = when (currentDestinationId) {
            R.id.loginFragment, R.id.verificationCodeFragment, R.id.registerFragment,
            R.id.forceUpdateFragment, R.id.menuFragment, R.id.furtherInformationFragment,
            R.id.privaVikFragment, R.id.subscriptionManagementFragment, R.id.testTicketFragment
            -> {
                false
            }
            else -> true
        }
        // GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
        binding.bottomNavigation.visibility = if (showBottomNav) View.VISIBLE else View.GONE

        // Handle indicators visibility
        val showIndicators: Boolean = when (currentDestinationId) {
            // This is the same destination set as above. Editing one list without the other lets
            // the bar and its indicators disagree.
            R.id.loginFragment, R.id.verificationCodeFragment, R.id.registerFragment,
            R.id.forceUpdateFragment, R.id.menuFragment, R.id.furtherInformationFragment,
            R.id.privaVikFragment, R.id.subscriptionManagementFragment, R.id.testTicketFragment -> {
                false
            }
            else -> true
        }
        binding.bottomNavigationIndicatorsParent.visibility = if (showIndicators) View.VISIBLE else View.GONE
    }
}
