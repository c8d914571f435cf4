/*
 * Binds a plan list item. sViewIds maps four view ids to slots 1 to 4, and the constructor casts
 * those slots into SummaryBindingBase's fields. It then tags the root with this binding and
 * requests a rebind. mDirtyFlags, read and written only under the instance lock, records whether a
 * rebind is pending; executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennevik.mypersepolis.R;

public final class PlanItemBinding extends SummaryBindingBase {
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.plan_info_parent, 1);
        sparseIntArray.put(R.id.plan_title, 2);
        sparseIntArray.put(R.id.plan_price, 3);
        sparseIntArray.put(R.id.selected_label_text, 4);
    }

    public PlanItemBinding(View root) {
        // Five slots: slot 0 plus the four ids in sViewIds.
        this(root, mapBindings(root, 5, sViewIds));
    }

    private PlanItemBinding(View root, Object[] bindings) {
        // Argument order differs from slot order: the price (slot 3) comes before the title (slot
        // 2).
        super(root, (LinearLayout) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set under the same lock executeBindings and hasPendingBindings take, so
            // hasPendingBindings returns true from here until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags to zero is what makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
