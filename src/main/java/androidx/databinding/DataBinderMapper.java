/*
 * An abstract layout table that binding code asks for a layout's binding. Each concrete mapper
 * answers for its own layout ids and can point to further mappers through collectDependencies.
 */
package androidx.databinding;

import android.view.View;

import java.util.List;

import bindingcore.LayoutBinding;

/**
 * Data binding's DataBinderMapper is not served here: a layout table that makes the binding for a
 * layout's root view, or null for a layout it does not know.
 */
public abstract class DataBinderMapper {
    public abstract LayoutBinding getDataBinder(View view, int layoutId);

    /**
     * The array form takes several root views for one layout id; each subclass decides how to use
     * them.
     */
    public abstract LayoutBinding getDataBinder(View[] views, int layoutId);

    /**
     * Other mappers to ask for the layouts this one does not know.
     */
    public abstract List collectDependencies();
}
