/*
 * Forwards the binding component, root and local field count to LayoutBinding unchanged.
 */
package app.ui.binding;

import android.view.View;

import bindingcore.LayoutBinding;

public abstract class GeneratedBindingBase extends LayoutBinding {
    public GeneratedBindingBase(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
