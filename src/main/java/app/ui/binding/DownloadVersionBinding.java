/*
 * Binds a layout holding a single download button, found by ID into a two-slot array. The
 * constructor clears the root's plain tag and stores this binding under R.id.dataBinding. It then
 * sets dirty bit 0 and calls requestRebind. executeBindings clears the flags, and
 * hasPendingBindings reports whether any are set, both under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.rennevik.mypersepolis.R;

import bindingcore.LayoutBinding;

public final class DownloadVersionBinding extends DownloadVersionBindingBase {
    public long dirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.download_latest_version_button, 1);
    }
    public DownloadVersionBinding(View root) {
        // One ID plus the root gives the array length 2.
        this(root, LayoutBinding.mapBindings(root, 2, VIEW_IDS));
    }
    // views holds the layout's views, indexed as in VIEW_IDS, with the root at 0
    private DownloadVersionBinding(View root, Object[] views) {
        // The button in slot 1 is the only view passed to the base.
        super(root, (MaterialButton) views[1]
        );
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the all-ones start value with bit 0, so a pending binding is reported until
            // executeBindings runs.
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
