/*
 * Lazily fetches the retained component for one host through a view model. On the first call,
 * under a double-checked lock, it builds a RetainedViewModelFactory bound to this manager and the
 * host. It then asks a ModelProvider on the host for an ActivityRetainedViewModel and caches that
 * view model's component; later calls return the cached value.
 */
package app.di;

import components.RetainedComponent;
import generated.GeneratedComponentManager;
import host.ComponentHost;
import retained.RetainedViewModelFactory;
import viewmodel.ModelProvider;

public final class ActivityRetainedComponentManager implements GeneratedComponentManager {

    public final ComponentHost activity;

    public final ComponentHost activityAlias;

    public final Object lock = new Object();

    /**
     * Volatile for the unlocked first read in generatedComponent.
     */
    public volatile RetainedComponent component;

    public ActivityRetainedComponentManager(ComponentHost activity) {
        this.activity = activity;
        this.activityAlias = activity;
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    final ComponentHost activity = this.activity;
                    final ComponentHost activityAlias = this.activityAlias;
                    RetainedViewModelFactory factory = new RetainedViewModelFactory(1, this, activityAlias);
                    component = ((ActivityRetainedViewModel) new ModelProvider(activity, factory).get(ActivityRetainedViewModel.class)).component;
                }
            }
        }
        return component;
    }
}
