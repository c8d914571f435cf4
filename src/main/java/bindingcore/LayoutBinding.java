/*
 * The base of the app's bindings. A subclass constructor calls mapBindings to fill its view slots,
 * passes the root here, sets its dirty flags and calls requestRebind. The posted task then runs
 * executeBindings while work is still pending.
 */
package bindingcore;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every binding class in app.ui.binding (the app's own stand-in for data binding's
 * ViewDataBinding): holds the layout's root view, collects the layout's views by id and runs a
 * binding's pending work once a rebind is requested.
 */
public abstract class LayoutBinding {
    public final View root;

    /**
     * bindingComponent and localFieldCount are taken as the bindings pass them; no layout here has
     * variables or observed fields, so neither is kept.
     */
    public LayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Binds the layout's variables and clears the dirty flags.
     */
    public abstract void executeBindings();

    /**
     * True while executeBindings has work to do.
     */
    public abstract boolean hasPendingBindings();

    /**
     * Runs executeBindings on the root view's thread, once the root is attached, if work is still
     * pending then.
     */
    public void requestRebind() {
        // Each request posts its own task. After the first task clears the flags, later ones find
        // nothing pending and skip executeBindings.
        root.post(() -> {
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }

    /**
     * Returns count slots: slot 0 holds root, and each view under root whose id ids maps to a slot
     * is stored there (the first one found). ids may be null when only the root is wanted.
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Example: count 30 with ids mapped to slots 1 to 29 fills each slot with the first view
        // found for its id. A slot stays null when no view has that id.
        Object[] views = new Object[count];
        views[0] = root;
        if (ids != null) {
            collect(root, ids, views);
        }
        return views;
    }

    private static void collect(View view, SparseIntArray ids, Object[] views) {
        // SparseIntArray.get gives 0 for an unmapped id, and slot 0 is the root's
        int slot = ids.get(view.getId());
        // The null check keeps the first match in depth-first order, so a later view with the same
        // id does not replace it. The root itself is stored too if its id is mapped.
        if (slot > 0 && views[slot] == null) {
            views[slot] = view;
        }
        // The recursion goes as deep as the view tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), ids, views);
            }
        }
    }
}
