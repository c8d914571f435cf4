/*
 * Handles a click by acting on the navigation controller that d_2.y returns for the clicked view,
 * with the action chosen by the clickType fixed at construction. Codes 0, 1, 2, 5, 6 and 7
 * navigate to a destination with no arguments. Code 4 pops twice. Codes 3, 8, 9, 10 and any other
 * value pop once.
 */
package app.navigation

import android.view.View
import com.bumptech.glide.d_2
import com.rennevik.mypersepolis.R

class NavigationClickListener(val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(clickType) {
            0 -> d_2.y(view).navigate(R.id.homeFragment, null)
            1 -> d_2.y(view).navigate(R.id.action_homeFragment_to_menuFragment, null)
            2 -> d_2.y(view).navigate(R.id.sendVideoFragment, null)
            3 -> d_2.y(view).popBackStack()
            // The first pop leaves the current screen. The second then pops loginFragment and
            // every entry above it, inclusive.
            4 -> {
                d_2.y(view).popBackStack()
                // Also leave the login screen if it is still on the back stack
                d_2.y(view).let { navController ->
                    navController.popBackStack(R.id.loginFragment, true)
                }
            }
            5 -> d_2.y(view).navigate(R.id.furtherInformationFragment, null)
            6 -> d_2.y(view).navigate(R.id.subscriptionManagementFragment, null)
            7 -> d_2.y(view).navigate(R.id.privaVikFragment, null)
            8 -> d_2.y(view).popBackStack()
            9 -> d_2.y(view).popBackStack()
            10 -> d_2.y(view).popBackStack()
            else -> d_2.y(view).popBackStack()
        }
    }
}
