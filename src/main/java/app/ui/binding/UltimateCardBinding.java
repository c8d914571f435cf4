/*
 * Maps a card layout of 22 views into a binding whose only exposed view is comingSoonText.
 * sViewIds gives each id a slot from 1 to 22, and the public constructor has mapBindings fill a
 * 23-slot array. The private constructor passes slot 4 to TitleBaseBinding and casts the other 21
 * slots into locals that are dropped when it returns. It then tags the root and requests a rebind.
 * mDirtyFlags, guarded by the instance lock, is the pending-rebind state that the constructor,
 * executeBindings and hasPendingBindings share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennevik.mypersepolis.R;

public final class UltimateCardBinding extends TitleBaseBinding {
    /**
     * The six attribute rows come as rate/title pairs on consecutive slots, for example pass 11/12
     * and coach 21/22.
     */
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.header_container, 1);
        sparseIntArray.put(R.id.page_title, 2);
        sparseIntArray.put(R.id.header_divider, 3);
        sparseIntArray.put(R.id.coming_soon_text, 4);
        sparseIntArray.put(R.id.ultimate_card_image, 5);
        sparseIntArray.put(R.id.ultimate_card_rate, 6);
        sparseIntArray.put(R.id.ultimate_card_rate_title, 7);
        sparseIntArray.put(R.id.ultimate_card_user_position, 8);
        sparseIntArray.put(R.id.ultimate_card_user_name, 9);
        sparseIntArray.put(R.id.ultimate_card_user_first_abilities, 10);
        sparseIntArray.put(R.id.pass_rate, 11);
        sparseIntArray.put(R.id.pass_title, 12);
        sparseIntArray.put(R.id.speed_rate, 13);
        sparseIntArray.put(R.id.speed_title, 14);
        sparseIntArray.put(R.id.power_rate, 15);
        sparseIntArray.put(R.id.power_title, 16);
        sparseIntArray.put(R.id.physical_rate, 17);
        sparseIntArray.put(R.id.physical_title, 18);
        sparseIntArray.put(R.id.dribble_rate, 19);
        sparseIntArray.put(R.id.dribble_title, 20);
        sparseIntArray.put(R.id.coach_rate, 21);
        sparseIntArray.put(R.id.coach_title, 22);
    }

    public UltimateCardBinding(View root) {
        // 23 is the highest slot (22) plus slot 0.
        this(root, mapBindings(root, 23, sViewIds));
    }

    private UltimateCardBinding(View root, Object[] bindings) {
        // Only slot 4 is kept after the constructor returns; to reach any other view from outside,
        // it would have to become a field of the base class.
        super(root, (AppCompatTextView) bindings[4]);
        // views without a field are still type-checked
        AppCompatTextView coachRate = (AppCompatTextView) bindings[21];
        AppCompatTextView coachTitle = (AppCompatTextView) bindings[22];
        AppCompatTextView dribbleRate = (AppCompatTextView) bindings[19];
        AppCompatTextView dribbleTitle = (AppCompatTextView) bindings[20];
        // Each slot's type is checked on its own: headerContainer must be a ConstraintLayout even
        // though slot 0 is cast to LinearLayout.
        ConstraintLayout headerContainer = (ConstraintLayout) bindings[1];
        // headerDivider is cast only to View, so any view type is accepted for it.
        View headerDivider = (View) bindings[3];
        AppCompatTextView pageTitle = (AppCompatTextView) bindings[2];
        AppCompatTextView passRate = (AppCompatTextView) bindings[11];
        AppCompatTextView passTitle = (AppCompatTextView) bindings[12];
        AppCompatTextView physicalRate = (AppCompatTextView) bindings[17];
        AppCompatTextView physicalTitle = (AppCompatTextView) bindings[18];
        AppCompatTextView powerRate = (AppCompatTextView) bindings[15];
        AppCompatTextView powerTitle = (AppCompatTextView) bindings[16];
        AppCompatTextView speedRate = (AppCompatTextView) bindings[13];
        AppCompatTextView speedTitle = (AppCompatTextView) bindings[14];
        AppCompatImageView ultimateCardImage = (AppCompatImageView) bindings[5];
        AppCompatTextView ultimateCardRate = (AppCompatTextView) bindings[6];
        AppCompatTextView ultimateCardRateTitle = (AppCompatTextView) bindings[7];
        // This slot is a LinearLayout container, not a text view like its neighbours.
        LinearLayout ultimateCardUserFirstAbilities = (LinearLayout) bindings[10];
        AppCompatTextView ultimateCardUserName = (AppCompatTextView) bindings[9];
        AppCompatTextView ultimateCardUserPosition = (AppCompatTextView) bindings[8];
        // Overwritten by the locked write of 1 below.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Later lookups of this binding from the root rely on the R.id.dataBinding tag set here.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // hasPendingBindings reports true from here until executeBindings clears the flags
            // under the same lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to the 22 views; clearing the flags is the whole effect.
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
