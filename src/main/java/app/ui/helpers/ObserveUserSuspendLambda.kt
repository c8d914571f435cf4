/*
 * Runs as a suspend block that asks the fragment's UserViewModel for userId's information and
 * observes the result with the fragment's viewLifecycleOwner as owner. The scope argument is not
 * used.
 */
package app.ui.helpers

import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.home.HomeFragment
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import coroutines.TaskScope
import navigation.FragmentCallback
import observers.ObserverAdapter

class ObserveUserSuspendLambda(
    val fragment: HomeFragment,
    val userId: String,
    val callback: Function1<*, *>
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val userInformation = (fragment.userViewModel.value as UserViewModel).loadUserInformation(userId)
        val owner = fragment.viewLifecycleOwner
        val handler = FragmentCallback(1, fragment, callback)
        // Updates reach callback through FragmentCallback code 1, wrapped in ObserverAdapter code
        // 2.
        userInformation.observe(owner, ObserverAdapter(2, handler))
    }
}
