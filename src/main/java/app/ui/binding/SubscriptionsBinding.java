/*
 * Concrete binding for the subscription management layout. Its static table maps six view IDs to
 * slots 1 to 6 of a seven-slot array from mapBindings, with slot 0 holding the ConstraintLayout.
 * The private constructor stores the back button, progress bar, scroll view and recycler from
 * slots 2, 6, 4 and 5 in the base fields. It then clears the layout's tag, tags the root with this
 * binding, marks one dirty bit and requests a rebind; executeBindings only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevik.mypersepolis.R;

public final class SubscriptionsBinding extends SubscriptionsBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_title, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.header_divider, 3);
        sViewsWithIds.put(R.id.subscriptions_scrollview, 4);
        sViewsWithIds.put(R.id.user_subscriptions_recycler, 5);
        sViewsWithIds.put(R.id.loading_progressbar, 6);
    }

    /**
     * Any non-zero value means a rebind is pending. The constructor leaves only bit 0 set until
     * executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;

    public SubscriptionsBinding(View root) {
        this(root, mapBindings(root, 7, sViewsWithIds));
    }
    private SubscriptionsBinding(View root, Object[] bindings) {
        super(root
            , (Button) bindings[2]
            , (ProgressBar) bindings[6]
            , (NestedScrollView) bindings[4]
            , (RecyclerView) bindings[5]
            );
        // Views the base binding keeps no field for; only their types are checked
        View headerDivider = (View) bindings[3];
        AppCompatTextView pageTitle = (AppCompatTextView) bindings[1];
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
