package databinding;

import android.view.View;

import bindingcore.LayoutBinding;

/**
 * Another name some bindings use for LayoutBinding.
 */
public abstract class BaseBinding extends LayoutBinding {
    public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
