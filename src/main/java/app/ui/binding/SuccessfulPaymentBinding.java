/*
 * Binds the payment result layout: a message container and a continue button, found by ID into a
 * three-slot array. Both views are passed to the base. Construction clears the root's plain tag,
 * tags the root with this binding, sets bit 0 and calls requestRebind. executeBindings clears the
 * flags, and hasPendingBindings reports whether any are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennevik.mypersepolis.R;

import bindingcore.LayoutBinding;

public final class SuccessfulPaymentBinding extends SuccessfulPaymentBindingBase {
    public long dirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.successful_payment_message_parent, 1);
        VIEW_IDS.put(R.id.continue_button, 2);
    }
    public SuccessfulPaymentBinding(View root) {
        this(root, LayoutBinding.mapBindings(root, 3, VIEW_IDS));
    }
    // views holds the layout's views, indexed as in VIEW_IDS, with the root at 0
    private SuccessfulPaymentBinding(View root, Object[] views) {
        // Slot 2, the button, comes before slot 1, the container, because the base takes
        // continueButton first.
        super(root, (Button) views[2], (LinearLayout) views[1]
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
