/*
 * View model that carries a retained component together with a ComponentHolder. When cleared, it
 * reaches the component's lifecycle through a Hilt entry point and calls dispatchOnCleared on it.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import components.RetainedComponent;
import app.di.providers.ActivityRetainedComponent;
import retained.RetainedLifecycle;

public final class ActivityRetainedViewModel extends ViewModel {

    public final RetainedComponent component;

    public final ComponentHolder stateHolder;

    /**
     * Stores the component under the wider RetainedComponent type; onCleared casts the entry point
     * result back to ActivityRetainedComponent.
     */
    public ActivityRetainedViewModel(ActivityRetainedComponent component, ComponentHolder stateHolder) {
        this.component = component;
        this.stateHolder = stateHolder;
    }

    // Notifies the retained lifecycle of the component when this view model goes away
    @Override
    protected final void onCleared() {
        ((RetainedLifecycle) ((ActivityRetainedComponent) dagger.hilt.EntryPoints.get(component, RetainedLifecycleEntryPoint.class)).lifecycleProvider.get()).dispatchOnCleared();
    }
}
