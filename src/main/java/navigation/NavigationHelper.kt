package navigation

import androidx.navigation.NavOptions

typealias NavController = androidx.navigation.NavController
typealias NavDestination = androidx.navigation.NavDestination

/** Options for moving between the bottom navigation's screens. */
class NavigationHelper {
    fun buildNavOptions(popUpToId: Int, inclusive: Boolean): NavOptions =
        NavOptions.Builder().setPopUpTo(popUpToId, inclusive).setLaunchSingleTop(true).build()
}
