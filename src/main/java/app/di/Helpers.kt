/*
 * Builds the view-model factory shared by the activity and fragment bases, taking use cases from
 * the application's AppComponent. A fragment is resolved to its activity, whose application must
 * implement GeneratedComponentManager and return an AppComponent, or one of the casts throws.
 */
package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.providers.AppComponent
import com.rennevik.mypersepolis.presentation.viewmodel.MainActivityViewModel
import com.rennevik.mypersepolis.presentation.viewmodel.UserViewModel
import generated.GeneratedComponentManager

object Helpers {
    /**
     * The default view-model factory of an activity or fragment: builds the app's view models from
     * the application's component and leaves any other class to the delegate.
     */
    @JvmStatic
    fun viewModelFactory(owner: Any, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        // requireActivity throws while the fragment is not attached. An owner that is neither a
        // Fragment nor an Activity fails the cast.
        val activity = (owner as? Fragment)?.requireActivity() ?: owner as Activity
        val appComponent = (activity.application as GeneratedComponentManager).generatedComponent() as AppComponent
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Every create call fetches all thirteen use cases, even for a class that needs
                // only one. Each provider returns its single lazily built instance, so repeated
                // calls get the same objects.
                val useCases = appComponent.useCaseProviders.map { it.get() }
                // The class must match exactly, so a subclass of either view model goes to the
                // delegate.
                return when (modelClass) {
                    // The indexes follow the order of useCaseProviders in AppComponent, so
                    // reordering that list breaks these casts. Index 4 is the upload use case,
                    // which has id 1.
                    UserViewModel::class.java -> UserViewModel(
                        useCases[0] as usecase.SendOTPUseCase, useCases[1] as usecase.CheckOTPValidationUseCase,
                        useCases[2] as usecase.EditUserProfileUseCase, useCases[3] as usecase.GetUserInformationUseCase,
                        useCases[4] as usecase.UploadVideoUseCase, useCases[5] as usecase.UploadProfileImageUseCase,
                        useCases[6] as usecase.ChangeUserFurtherInformationUseCase, useCases[7] as usecase.GetSubscriptionsPlansUseCase,
                        useCases[8] as usecase.BuySubscriptionPlanUseCase, useCases[9] as usecase.HasAvailableSubscriptionUseCase,
                        useCases[10] as usecase.GetTestingRequestDaysUseCase, useCases[11] as usecase.GetTestingRequestHoursUseCase,
                        useCases[12] as usecase.SubmitTestingRequestUseCase
                    ) as T
                    // Gets the same upload use case instance that UserViewModel receives, since
                    // both read index 4.
                    MainActivityViewModel::class.java -> MainActivityViewModel(useCases[4] as usecase.UploadVideoUseCase) as T
                    else -> delegate.create(modelClass)
                }
            }
        }
    }
}
