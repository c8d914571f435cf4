/*
 * Context wrapper for a fragment that hands out its own LayoutInflater, cloned into this context,
 * and passes every other system service request to the base context. Both constructors register a
 * LifecycleObserverAdapter on the fragment's lifecycle registry. One starts from a plain context;
 * the other starts from an existing inflater whose context becomes the base.
 */
package app.di;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import java.util.Objects;

import app.dispatch2.BaseFragment;
import app.dispatch2.LifecycleObserverAdapter;

public final class FragmentContextWrapper extends ContextWrapper {

    public LayoutInflater baseInflater;

    public LayoutInflater inflater;

    public FragmentContextWrapper(Context base, final BaseFragment fragment) {
        super(Objects.requireNonNull(base));
        LifecycleObserverAdapter observer =
                new LifecycleObserverAdapter(5, this);
        baseInflater = null;
        Objects.requireNonNull(fragment).lifecycleRegistry.addObserver(observer);
    }


    public FragmentContextWrapper(final LayoutInflater baseInflater, final BaseFragment fragment) {
        super(Objects.requireNonNull(baseInflater.getContext()));
        LifecycleObserverAdapter observer =
                new LifecycleObserverAdapter(5, this);
        this.baseInflater = baseInflater;
        Objects.requireNonNull(fragment).lifecycleRegistry.addObserver(observer);
    }


    @Override
    public final Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        // The clone is made once and reused. If no inflater was supplied, the base context's
        // inflater is fetched first and kept in baseInflater.
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
