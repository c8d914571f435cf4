/*
 * Binds the further-information profile screen. It has a header title, back button and divider, a
 * scroll view with a list of user characteristics, a save button with its own progress bar, and a
 * page-wide progress bar. Eight IDs map into a nine-slot array. The title and divider are looked
 * up, but only six views reach the base. Construction tags the root with this binding, sets bit 0
 * and calls requestRebind, after which executeBindings clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rennevik.mypersepolis.R;

import bindingcore.LayoutBinding;

public final class UserProfileBinding extends UserProfileBindingBase {
    public long dirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.page_title, 1);
        VIEW_IDS.put(R.id.back_button, 2);
        VIEW_IDS.put(R.id.header_divider, 3);
        VIEW_IDS.put(R.id.further_information_scrollview, 4);
        VIEW_IDS.put(R.id.user_characteristics_recycler, 5);
        VIEW_IDS.put(R.id.save_changes_button, 6);
        VIEW_IDS.put(R.id.save_changes_loading_progressbar, 7);
        VIEW_IDS.put(R.id.loading_progressbar, 8);
    }
    public UserProfileBinding(View root) {
        this(root, LayoutBinding.mapBindings(root, 9, VIEW_IDS));
    }
    // views holds the layout's views, indexed as in VIEW_IDS, with the root at 0
    private UserProfileBinding(View root, Object[] views) {
        // Order follows the base parameters: back button 2, scroll view 4, page progress 8, save
        // button 6, save progress 7, list 5.
        super(root, (Button) views[2], (NestedScrollView) views[4], (ProgressBar) views[8], (MaterialButton) views[6], (ProgressBar) views[7], (RecyclerView) views[5]
        );
        ((ConstraintLayout) views[0]).setTag(null);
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
