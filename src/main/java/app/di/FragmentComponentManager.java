/*
 * Lazily creates and caches a component in one of two modes chosen by the constructor. Built from
 * a ComponentBuilder, it calls build once. Built from a BaseFragment, it requires the fragment's
 * host activity to be attached and to be a GeneratedComponentManager. It then fetches the
 * ActivityComponent through a Hilt entry point and wraps its app and activity parts in a
 * FragmentComponent. Both paths share one double-checked lock on a volatile field; findActivity
 * separately walks a context chain.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import builder.ComponentBuilder;
import app.dispatch2.BaseFragment;
import fragment.FragmentHost;
import base.BaseActivity;
import generated.GeneratedComponent;
import generated.GeneratedComponentManager;
import app.di.providers.ActivityComponent;
import app.di.providers.FragmentComponent;

public final class FragmentComponentManager implements GeneratedComponentManager {

    public static Context findActivity(FragmentContextWrapper context) {
        // Unwraps context wrappers until an Activity or a plain context is reached.
        Context ctx = context;
        // Stops at the first Activity even though it is also a ContextWrapper. A context that is
        // not a wrapper ends the loop and is returned as is, so the result need not be an
        // Activity.
        while (ctx instanceof ContextWrapper &&
                !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return ctx;
    }

    /**
     * 0 means owner is a ComponentBuilder and 1 means owner is a BaseFragment. generatedComponent
     * switches on it, and any value other than 0 takes the fragment path.
     */
    public final int mode;
    public final Object lock;

    public final Object owner;

    public volatile GeneratedComponent component;

    public FragmentComponentManager(BaseFragment base) {
        mode = 1;
        lock = new Object();
        owner = base;
    }

    public FragmentComponentManager(ComponentBuilder componentBuilder) {
        mode = 0;
        lock = new Object();
        owner = componentBuilder;
    }

    private Object lazyComponent() {

        if (component == null) {

            synchronized (lock) {

                if (component == null) {

                    component = (GeneratedComponent) ((ComponentBuilder) owner).build();
                }
            }
        }

        return component;
    }

    public final FragmentComponent createComponent() {
        BaseFragment fragment = (BaseFragment) owner;

        FragmentHost managerInstance = fragment.host;

        BaseActivity host = managerInstance == null ? null : managerInstance.activity;

        // Reached when the fragment has no host yet, or its host holds no activity.
        if (host == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }

        dagger.hilt.internal.Preconditions.checkState(host instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
                host.getClass());

        managerInstance = fragment.host;

        ActivityComponent activityComponent = (ActivityComponent) dagger.hilt.EntryPoints.get(managerInstance != null ? managerInstance.activity : null, FragmentComponentEntryPoint.class);

        return new FragmentComponent(activityComponent.appComponent, activityComponent.activityComponent);
    }

    @Override
    public final Object generatedComponent() {

        switch (mode) {
            case 0:
                return lazyComponent();

            default:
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
}
