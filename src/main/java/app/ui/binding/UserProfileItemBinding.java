/*
 * Binds a user profile row by mapping eight view ids into a nine-slot array and type-checking each
 * slot, keeping none of the views as fields. Unlike the other concrete bindings here, it does this
 * in one public constructor, after GeneratedBindingBase's constructor has run with null, the root
 * and 0. mDirtyFlags, guarded by the instance lock, is set to 1 before requestRebind and cleared
 * by executeBindings; hasPendingBindings only tests whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennevik.mypersepolis.R;

public final class UserProfileItemBinding extends GeneratedBindingBase {
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.item_number_text, 1);
        sparseIntArray.put(R.id.user_profile_image_card, 2);
        sparseIntArray.put(R.id.user_name_text, 3);
        sparseIntArray.put(R.id.user_position_text, 4);
        sparseIntArray.put(R.id.user_likes_count_text, 5);
        sparseIntArray.put(R.id.user_followers_count_text, 6);
        sparseIntArray.put(R.id.user_age_text, 7);
        sparseIntArray.put(R.id.user_score_count_text, 8);
    }

    public UserProfileItemBinding(View root) {
        // The base constructor runs before mapBindings, so the base receives the root but no view
        // references.
        super(null, root, 0);
        // Nine slots: slot 0 plus ids 1 to 8.
        Object[] bindings = mapBindings(root, 9, sViewIds);
        // views without a field are still type-checked
        AppCompatTextView itemNumberText = (AppCompatTextView) bindings[1];
        AppCompatTextView userAgeText = (AppCompatTextView) bindings[7];
        AppCompatTextView userFollowersCountText = (AppCompatTextView) bindings[6];
        AppCompatTextView userLikesCountText = (AppCompatTextView) bindings[5];
        AppCompatTextView userNameText = (AppCompatTextView) bindings[3];
        AppCompatTextView userPositionText = (AppCompatTextView) bindings[4];
        // This slot is cast to CardView; the other seven mapped slots are text views.
        CardView userProfileImageCard = (CardView) bindings[2];
        AppCompatTextView userScoreCountText = (AppCompatTextView) bindings[8];
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets code that holds the root view get this binding back through the R.id.dataBinding
        // tag.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings take.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
