/*
 * Sends the register form's first name, last name and national code to editUserProfile with a
 * bearer token. The returned LiveData is observed on the fragment's view lifecycle, and a
 * ResultCallback wrapping callback receives the results.
 */
package login.callbacks

import app.actions.ResultCallback
import app.observers.ObserverAdapter
import com.rennevik.mypersepolis.presentation.view.fragment.login.RegisterFragment
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.registerSubmitCoroutine(
    fragment: RegisterFragment,
    accessToken: String,
    callback: () -> Unit
) {
    val resultLiveData = fragment.viewModel.value.editUserProfile(
        "Bearer $accessToken",
        fragment.user?.firstNameInput?.text.toString(),
        fragment.user?.lastNameInput?.text.toString(),
        fragment.user?.nationalCodeInput?.text.toString(),
        null,
        null,
    )
    // Because viewLifecycleOwner is used, results stop arriving once the fragment's view is
    // destroyed.
    resultLiveData.observe(
        fragment.viewLifecycleOwner,
        ObserverAdapter(5, ResultCallback(4, fragment, callback))
    )
}
