/*
 * Builds and caches the dependency component for one Activity. The first call to
 * generatedComponent creates it under a double-checked lock. createComponent checks that the
 * Application is itself a GeneratedComponentManager, then asks the retained manager for its
 * component through a Hilt entry point. It wraps that component's app and retained parts in a new
 * ActivityComponent. Later calls return the cached instance.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import generated.GeneratedComponentManager;
import host.ComponentHost;
import app.di.providers.ActivityComponent;
import app.di.providers.ActivityRetainedComponent;

public final class ActivityComponentManager implements GeneratedComponentManager {

    public final Object lock = new Object();

    public final Activity activity;
    public final ActivityRetainedComponentManager retainedManager;

    /**
     * Volatile so that a thread reading it as non-null outside the lock also sees the fully built
     * component.
     */
    public volatile ActivityComponent component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        // The Activity must also be a ComponentHost, or this cast throws ClassCastException during
        // construction.
        this.retainedManager = new ActivityRetainedComponentManager((ComponentHost) activity);
    }

    public final ActivityComponent createComponent() {

        Application application = this.activity.getApplication();

        // Fails before the retained manager is touched. The message differs when the Application's
        // class is exactly the plain platform Application class.
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException(
                    "Hilt Activity must be attached to an @HiltAndroidApp Application. " +
                            (Application.class.equals(activity.getApplication().getClass()) ?
                                    "Did you forget to specify your Application's class name in your manifest's " +
                                            "<application />'s android:name attribute?"
                                    : "Found: " + activity.getApplication().getClass())
            );
        }

        ActivityRetainedComponent activityRetainedComponent =
                (ActivityRetainedComponent) dagger.hilt.EntryPoints.get(retainedManager, ActivityComponentEntryPoint.class);

        return new ActivityComponent(activityRetainedComponent.appComponent, activityRetainedComponent.retainedComponent);
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }
}
