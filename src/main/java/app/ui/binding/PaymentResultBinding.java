/*
 * Concrete binding for the payment result layout. The static table maps four view IDs to slots 1
 * to 4 of a five-slot array filled by mapBindings, with slot 0 holding the ConstraintLayout. The
 * private constructor hands those slots to the base fields, clears the layout's tag, tags the root
 * with this binding, and requests a rebind with one dirty bit set. executeBindings only clears the
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennevik.mypersepolis.R;

public final class PaymentResultBinding extends PaymentResultBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.successful_payment_message_parent, 1);
        sViewsWithIds.put(R.id.test_ticket_description, 2);
        sViewsWithIds.put(R.id.test_ticket_tracking_number, 3);
        sViewsWithIds.put(R.id.back_button, 4);
    }

    /**
     * Starts at -1 (every bit set) and is set to 1 in the constructor; any non-zero value makes
     * hasPendingBindings report true.
     */
    public long mDirtyFlags = -1L;

    public PaymentResultBinding(View root) {
        this(root, mapBindings(root, 5, sViewsWithIds));
    }
    private PaymentResultBinding(View root, Object[] bindings) {
        super(root
            , (Button) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // View the base binding keeps no field for; only its type is checked
        LinearLayout messageParent = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
