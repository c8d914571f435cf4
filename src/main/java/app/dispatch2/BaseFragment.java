/*
 * A fragment base that joins each fragment to the app's component chain and routes the framework's
 * three-argument view callbacks to simpler hooks. The component manager, the context wrapper and
 * the injected fields are set up on first attach, and getContext and the inflater then hand out
 * wrapped contexts.
 */
package app.dispatch2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponentManager;
import app.di.FragmentContextWrapper;
import app.di.Helpers;
import app.di.providers.FragmentComponent;
import base.BaseActivity;
import fragment.FragmentHost;
import generated.GeneratedComponentManager;

/**
 * The base of the app's fragments: on attach its @Inject fields are set from the fragment
 * component, its context and inflater are wrapped, and its view models are built from the
 * application's component. Subclasses create their view in onCreateView(inflater, container) and
 * set it up in onViewCreated(view).
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager {
    public FragmentHost host;
    /**
     * Read once during construction, so it is the same registry that the fragment reports its
     * lifecycle through.
     */
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();
    private FragmentContextWrapper contextWrapper;
    private FragmentComponentManager componentManager;

    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        // Rebuilt on every attach, before super.onAttach runs. The host activity must extend
        // BaseActivity or this cast throws.
        host = new FragmentHost((BaseActivity) requireActivity());
        super.onAttach(context);
        // Injection runs only on the first attach; if the fragment is attached again later, it
        // keeps its first wrapper and its injected fields.
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((FragmentComponent) generatedComponent()).appComponent.injectMembers(this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is detached, as Fragment does. Otherwise it returns the
        // wrapper made on first attach, not the raw context.
        return super.getContext() == null ? null : contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call makes a new FragmentContextWrapper around this inflater for the clone to
        // carry.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public Object generatedComponent() {
        // onAttach calls this method, so the manager exists once the first attach ends; later
        // calls reuse it.
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's factory becomes the delegate for any view-model class that Helpers does
        // not build.
        return Helpers.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the two-argument hook supplies the view; if it returns null, the fragment has no
        // view.
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hook runs after the framework's own call, so a subclass overriding it does not need
        // to call super.
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }
}
