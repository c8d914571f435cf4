/*
 * Binds the testing request screen. It has a toolbar header, a scrolling page with an image and
 * texts, day and hour lists, a submit button with its own progress bar, and a page-wide progress
 * bar. Fifteen IDs map into a sixteen-slot array, and seven of those views go to the base
 * constructor. The toolbar, titles, image, description and divider are looked up but not kept.
 * Construction tags the root, sets bit 0 and calls requestRebind. executeBindings clears the flags
 * that hasPendingBindings tests.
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

public final class PrivaVikBinding extends PrivaVikBindingBase {
    /**
     * -1 sets every bit. The constructor narrows it to bit 0 before requestRebind.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.page_title, 2);
        VIEW_IDS.put(R.id.back_button, 3);
        VIEW_IDS.put(R.id.header_divider, 4);
        VIEW_IDS.put(R.id.testing_request_page_scroll, 5);
        VIEW_IDS.put(R.id.testing_image, 6);
        VIEW_IDS.put(R.id.about_title, 7);
        VIEW_IDS.put(R.id.testing_description_text, 8);
        VIEW_IDS.put(R.id.choose_day_title, 9);
        VIEW_IDS.put(R.id.available_days_recycler, 10);
        VIEW_IDS.put(R.id.choose_hours_title, 11);
        VIEW_IDS.put(R.id.available_hours_recycler, 12);
        VIEW_IDS.put(R.id.submit_loading_progressbar, 13);
        VIEW_IDS.put(R.id.submit_button, 14);
        VIEW_IDS.put(R.id.loading_progressbar, 15);
    }
    public PrivaVikBinding(View root) {
        // Fifteen IDs plus the root make 16 slots.
        this(root, LayoutBinding.mapBindings(root, 16, VIEW_IDS));
    }
    // views holds the layout's views, indexed as in VIEW_IDS, with the root at 0
    private PrivaVikBinding(View root, Object[] views) {
        // Slots are taken out of ID order to fit the base parameters: views[10] for the day list,
        // views[12] for the hours list and views[5] for the scroll view.
        super(root, (RecyclerView) views[10], (RecyclerView) views[12], (Button) views[3], (ProgressBar) views[15], (MaterialButton) views[14], (ProgressBar) views[13], (NestedScrollView) views[5]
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
