/*
 * Defines the activity-retained, activity and fragment components. Each keeps a reference to its
 * parent, so the app's AppComponent can be reached from any level.
 */
package app.di.providers

import app.di.ActivityComponentEntryPoint
import app.di.FragmentComponentEntryPoint
import app.di.RetainedLifecycleEntryPoint
import app.inject.DependencyProvider
import auth.RegisterFragmentInjector
import components.RetainedComponent
import generated.GeneratedComponent
import retained.RetainedLifecycle

/** Lives as long as an activity's view model store: across configuration changes. */
class ActivityRetainedComponent(@JvmField val appComponent: AppComponent) :
    RetainedComponent, ActivityComponentEntryPoint, RetainedLifecycleEntryPoint {
    /**
     * Points at the object itself, so code that reads retainedComponent from this type gets this
     * same instance.
     */
    @JvmField val retainedComponent = this
    @JvmField val lifecycleProvider = object : DependencyProvider<Any?> {
        // One RetainedLifecycle per retained component, and every get call returns that same
        // object.
        private val lifecycle = RetainedLifecycle()
        override fun get() = lifecycle
    }
}

/** One per activity instance. */
class ActivityComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val retainedComponent: ActivityRetainedComponent
) : GeneratedComponent, FragmentComponentEntryPoint {
    /**
     * Points at itself, like retainedComponent above.
     */
    @JvmField val activityComponent = this
}

/** One per fragment instance. */
class FragmentComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val activityComponent: ActivityComponent
) : GeneratedComponent, RegisterFragmentInjector
