/*
 * Binds the main screen layout: a navigation host, a bottom navigation bar and a row of five item
 * indicator views. The views are looked up by ID into a nine-slot array and cast into the base
 * constructor's order. The navigation host in slot 1 is not stored. Construction tags the root
 * with this binding, sets bit 0 and calls requestRebind. executeBindings later clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rennevik.mypersepolis.R;

import bindingcore.LayoutBinding;

public final class MainActivityBinding extends MainNavigationBindingBase {
    public long dirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.nav_host_fragment, 1);
        VIEW_IDS.put(R.id.bottom_navigation_indicators_parent, 2);
        VIEW_IDS.put(R.id.profile_item_indicator, 3);
        VIEW_IDS.put(R.id.videos_item_indicator, 4);
        VIEW_IDS.put(R.id.send_video_item_indicator, 5);
        VIEW_IDS.put(R.id.ranking_item_indicator, 6);
        VIEW_IDS.put(R.id.home_item_indicator, 7);
        VIEW_IDS.put(R.id.bottom_navigation, 8);
    }
    public MainActivityBinding(View root) {
        // Eight IDs plus the root give 9 slots.
        this(root, LayoutBinding.mapBindings(root, 9, VIEW_IDS));
    }
    // views holds the layout's views, indexed as in VIEW_IDS, with the root at 0
    private MainActivityBinding(View root, Object[] views) {
        // Arguments follow the base parameter order, not the ID order. For example,
        // homeItemIndicator is views[7] while profileItemIndicator is views[3].
        super(root, (BottomNavigationView) views[8], (LinearLayout) views[2], (View) views[7], (View) views[3], (View) views[6], (View) views[5], (View) views[4]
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
