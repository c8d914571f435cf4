package s0;

import android.view.View;

import bindingcore.LayoutBinding;

/**
 * Another name some bindings use for LayoutBinding.
 */
public abstract class e_2 extends LayoutBinding {
    public e_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
