/*
 * Binds the settings menu layout. The static table puts ten ids in slots 1 to 10, mapBindings
 * returns an eleven-slot array, and the constructor hands the back button and six LinearLayout
 * items to SettingsBindingBase. The header container, page title and divider are only cast to
 * locals. dirtyFlags ends the constructor at 1, executeBindings resets it to 0, and
 * hasPendingBindings is true while it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennevik.mypersepolis.R;
import app.ui.binding.GeneratedBindingBase;

public final class SettingsBinding extends SettingsBindingBase {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.header_container, 1);
        viewIdMap.put(R.id.page_title, 2);
        viewIdMap.put(R.id.back_button, 3);
        viewIdMap.put(R.id.header_divider, 4);
        // Slots 5 to 10 are the six menu items, each a LinearLayout. item_further_information at
        // slot 6 fills raldaRaItem, and item_testing_request at slot 7 fills privaVikItem.
        viewIdMap.put(R.id.item_sending_video, 5);
        viewIdMap.put(R.id.item_further_information, 6);
        viewIdMap.put(R.id.item_testing_request, 7);
        viewIdMap.put(R.id.item_subscription_management, 8);
        viewIdMap.put(R.id.item_edit_profile, 9);
        viewIdMap.put(R.id.item_logout, 10);
    }

    public long dirtyFlags;

    public SettingsBinding(View root) {
        // Eleven slots: the highest mapped slot, 10, plus slot 0.
        this(root, GeneratedBindingBase.mapBindings(root, 11, viewIdMap));
    }

    private SettingsBinding(View root, Object[] views) {
        // Arguments follow SettingsBindingBase's parameter order, not slot order: 3, 9, 6, 10, 5,
        // 8, 7.
        super(root, (Button) views[3], (LinearLayout) views[9], (LinearLayout) views[6], (LinearLayout) views[10],
                (LinearLayout) views[5], (LinearLayout) views[8], (LinearLayout) views[7]);
        Button backButton = (Button) views[3];
        ConstraintLayout headerContainer = (ConstraintLayout) views[1];
        View headerDivider = (View) views[4];
        LinearLayout editProfileItem = (LinearLayout) views[9];
        LinearLayout raldaRaItem = (LinearLayout) views[6];
        LinearLayout logoutItem = (LinearLayout) views[10];
        LinearLayout sendingVideoItem = (LinearLayout) views[5];
        LinearLayout subscriptionManagementItem = (LinearLayout) views[8];
        LinearLayout privaVikItem = (LinearLayout) views[7];
        AppCompatTextView pageTitleText = (AppCompatTextView) views[2];
        this.dirtyFlags = -1L;
        // Slot 0, which the table never assigns, is read as the root ScrollView, and its plain tag
        // is cleared.
        ScrollView rootScrollView = (ScrollView) views[0];
        rootScrollView.setTag(null);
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
