/*
 * Binds a layout with a header divider and a text view. It looks the views up by ID into an array
 * and keeps only the text view. The constructor sets dirty bit 0 and calls requestRebind.
 * executeBindings only clears the flags, and hasPendingBindings reports whether any are still set.
 * All three touch dirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennevik.mypersepolis.R;

import bindingcore.LayoutBinding;

public final class AvailableInFutureBinding extends AvailableInFutureBindingBase {
    public long dirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Each value is a slot in the views array, so two IDs plus the root give the length 3
        // passed below.
        VIEW_IDS.put(R.id.header_divider, 1);
        VIEW_IDS.put(R.id.available_in_future_text, 2);
    }
    public AvailableInFutureBinding(View root) {
        this(root, LayoutBinding.mapBindings(root, 3, VIEW_IDS));
    }
    // views holds the layout's views, indexed as in VIEW_IDS, with the root at 0
    private AvailableInFutureBinding(View root, Object[] views) {
        // Only slot 2, the text view, is kept; the divider found in slot 1 is not stored.
        super(root, (AppCompatTextView) views[2]
        );
        ((LinearLayout) views[0]).setTag(null);
        // This keyed tag is separate from the plain tag cleared above, so getTag(R.id.dataBinding)
        // on the root returns this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Narrows the initial all-ones value to bit 0 before requestRebind, so
            // hasPendingBindings returns true until executeBindings clears it.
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
