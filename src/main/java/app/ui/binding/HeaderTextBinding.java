/*
 * Binds a layout whose only mapped view is its root text view, fetched with no ID map into a
 * single-slot array. Construction clears the plain tag, stores this binding under
 * R.id.dataBinding, sets bit 0 and calls requestRebind. executeBindings clears the flags that
 * hasPendingBindings checks.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennevik.mypersepolis.R;

import bindingcore.LayoutBinding;

public final class HeaderTextBinding extends HeaderTextBindingBase {
    public long dirtyFlags = -1L;

    // the root view of this layout is the title text itself
    public HeaderTextBinding(View root) {
        super(root, (AppCompatTextView) LayoutBinding.mapBindings(root, 1, null)[0]
        );
        // pageTitle is the root here, so this clears the root's plain tag before the keyed tag is
        // set.
        pageTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
