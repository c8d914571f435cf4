/*
 * An activity base that ties each activity into the app's component chain.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentManager
import app.di.Helpers
import app.di.providers.ActivityComponent
import generated.GeneratedComponentManager
import host.ComponentHost

/**
 * The base of the app's activities: its @Inject fields are set from the activity component before
 * onCreate. Its view models are built from the application's component.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager, ComponentHost {
    /**
     * Created on the first generatedComponent call, which the injection in onCreate triggers.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as ActivityComponent).appComponent.injectMembers(this)
        // Injection runs before super.onCreate, so @Inject fields are already set when fragments
        // are restored during that call and when subclass code after super runs.
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds a new factory on every read, with the framework's factory as the delegate.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = Helpers.viewModelFactory(this, super.defaultViewModelProviderFactory)

}
