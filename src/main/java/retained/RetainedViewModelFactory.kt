package retained

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityRetainedComponentManager
import app.di.ActivityRetainedViewModel
import app.di.ComponentHolder
import app.di.providers.ActivityRetainedComponent
import app.di.providers.AppComponent
import generated.GeneratedComponentManager
import host.ComponentHost

/**
 * Creates the view model that keeps an activity's retained component, built from the
 * application's component.
 */
class RetainedViewModelFactory(
    val kind: Int,
    val manager: ActivityRetainedComponentManager,
    val host: ComponentHost
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val application = (host as Activity).application as GeneratedComponentManager
        val appComponent = application.generatedComponent() as AppComponent
        return ActivityRetainedViewModel(ActivityRetainedComponent(appComponent), ComponentHolder()) as T
    }
}
