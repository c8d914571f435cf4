/*
 * Binds a subscription layout. Four ids fill slots 1 to 4, mapBindings returns a five-slot array,
 * and the constructor passes all four views to SubscriptionBindingBase. Slot 0 is read as a
 * CardView, and its plain tag is cleared. dirtyFlags ends construction at 1; executeBindings
 * clears it, and hasPendingBindings is true while it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevik.mypersepolis.R;
import app.ui.binding.GeneratedBindingBase;

public final class SubscriptionBinding extends SubscriptionBindingBase {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.subscription_title_parent, 1);
        // The id is spelled subsctiption_title; it fills titleText through slot 2.
        viewIdMap.put(R.id.subsctiption_title, 2);
        viewIdMap.put(R.id.subscription_plans_recycler, 3);
        viewIdMap.put(R.id.subscription_activation_button, 4);
    }

    public long dirtyFlags;

    public SubscriptionBinding(View root) {
        this(root, GeneratedBindingBase.mapBindings(root, 5, viewIdMap));
    }

    private SubscriptionBinding(View root, Object[] views) {
        // The order is activation button 4, plans recycler 3, title parent 1 and title text 2,
        // matching SubscriptionBindingBase's parameters.
        super(root, (Button) views[4], (RecyclerView) views[3], (LinearLayout) views[1], (AppCompatTextView) views[2]);
        this.dirtyFlags = -1L;
        ((CardView) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
