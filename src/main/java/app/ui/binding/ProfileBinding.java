/*
 * Binds the profile screen. The static table assigns forty-eight view ids to slots 1 to 48,
 * mapBindings returns a 49-slot array, and the constructor passes twenty-four of those views to
 * ProfileBindingBase in its parameter order. The other twenty-four slots and slot 0 are only cast
 * to locals or inline, so every slot's view type has been checked once the constructor runs.
 * dirtyFlags is the only state: the constructor leaves it at 1, executeBindings sets it to 0 and
 * does nothing else, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.button.MaterialButton;
import com.rennevik.mypersepolis.R;
import app.ui.binding.GeneratedBindingBase;

public final class ProfileBinding extends ProfileBindingBase {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is the NestedScrollView stored as homeScrollView. Slots 2 to 5 are header views,
        // and of these only menu_button at slot 4 reaches a field.
        viewIdMap.put(R.id.home_nested_scroll_view, 1);
        viewIdMap.put(R.id.header_container, 2);
        viewIdMap.put(R.id.notification_button, 3);
        viewIdMap.put(R.id.menu_button, 4);
        viewIdMap.put(R.id.header_divider, 5);
        viewIdMap.put(R.id.profile_container, 6);
        viewIdMap.put(R.id.profile_image_card, 7);
        // Slot 8 fills profileImage; the card at slot 7 is only cast.
        viewIdMap.put(R.id.profile_image, 8);
        viewIdMap.put(R.id.user_full_name_text, 9);
        viewIdMap.put(R.id.rate_parent, 10);
        viewIdMap.put(R.id.total_rate_text, 11);
        viewIdMap.put(R.id.total_rate_title_text, 12);
        viewIdMap.put(R.id.user_position_text, 13);
        viewIdMap.put(R.id.likes_count_card, 14);
        viewIdMap.put(R.id.user_likes_count_text, 15);
        viewIdMap.put(R.id.followers_count_card, 16);
        // The id is spelled user_followres_count_text; its view at slot 17 fills
        // followersCountText.
        viewIdMap.put(R.id.user_followres_count_text, 17);
        // Slots 18 to 23 cover subscription info. Only the container at 18, the type text at 20
        // and the expire time text at 22 reach fields.
        viewIdMap.put(R.id.subscription_info_container, 18);
        viewIdMap.put(R.id.subscription_type_card, 19);
        viewIdMap.put(R.id.subscription_type_text, 20);
        viewIdMap.put(R.id.subscription_expire_time_card, 21);
        viewIdMap.put(R.id.subscription_expire_time_text, 22);
        viewIdMap.put(R.id.subscription_expire_warning_card, 23);
        viewIdMap.put(R.id.uploaded_videos_title_text, 24);
        viewIdMap.put(R.id.uploaded_videos_recycler, 25);
        viewIdMap.put(R.id.see_all_uploaded_videos_button, 26);
        viewIdMap.put(R.id.your_progress_title_text, 27);
        viewIdMap.put(R.id.radar_chart_parent, 28);
        // Each of the six rates from slot 29 to slot 46 takes three consecutive slots: parent,
        // value text and title text. Only the value text reaches a field; for example, pass rate
        // takes slots 29, 30 and 31, and passRateText comes from 30.
        viewIdMap.put(R.id.pass_rate_parent, 29);
        viewIdMap.put(R.id.pass_rate_text, 30);
        viewIdMap.put(R.id.pass_rate_title_text, 31);
        viewIdMap.put(R.id.shoot_rate_parent, 32);
        viewIdMap.put(R.id.shoot_rate_text, 33);
        viewIdMap.put(R.id.shoot_rate_title_text, 34);
        viewIdMap.put(R.id.possession_rate_parent, 35);
        viewIdMap.put(R.id.possession_rate_text, 36);
        viewIdMap.put(R.id.possession_rate_title_text, 37);
        viewIdMap.put(R.id.accuracy_rate_parent, 38);
        viewIdMap.put(R.id.accuracy_rate_text, 39);
        viewIdMap.put(R.id.accuracy_rate_title_text, 40);
        viewIdMap.put(R.id.dribble_rate_parent, 41);
        viewIdMap.put(R.id.dribble_rate_text, 42);
        viewIdMap.put(R.id.dribble_rate_title_text, 43);
        viewIdMap.put(R.id.defence_rate_parent, 44);
        viewIdMap.put(R.id.defence_rate_text, 45);
        viewIdMap.put(R.id.defence_rate_title_text, 46);
        // Slot 47 must hold the charting library's RadarChart; any other view type fails the cast
        // in the constructor.
        viewIdMap.put(R.id.progress_spider_chart, 47);
        // Slot 48 is the highest assigned slot, which sets the array size of 49 below.
        viewIdMap.put(R.id.loading_progressbar, 48);
    }

    public long dirtyFlags;

    public ProfileBinding(View root) {
        // 49 is slot 48 plus slot 0; adding a slot needs this count raised with it.
        this(root, GeneratedBindingBase.mapBindings(root, 49, viewIdMap));
    }

    /**
     * Some slots, such as 39 for accuracyRateText, are read twice: once for the superclass call
     * and once into a local. Both casts must agree with the layout.
     */
    private ProfileBinding(View root, Object[] views) {
        // Order follows the ProfileBindingBase parameter list, not slot order. For example, slot
        // 47 (progress_spider_chart) fills progressChart, slot 1 (home_nested_scroll_view)
        // homeScrollView and slot 26 (see_all_uploaded_videos_button) seeAllVideosButton.
        super(root, (AppCompatTextView) views[39], (AppCompatTextView) views[45], (AppCompatTextView) views[42],
                (NestedScrollView) views[1], (ProgressBar) views[48], (Button) views[4], (AppCompatTextView) views[30],
                (AppCompatTextView) views[36], (AppCompatImageView) views[8], (RadarChart) views[47],
                (ConstraintLayout) views[28], (MaterialButton) views[26], (AppCompatTextView) views[33],
                (AppCompatTextView) views[22], (LinearLayout) views[18], (AppCompatTextView) views[20],
                (AppCompatTextView) views[11], (RecyclerView) views[25], (AppCompatTextView) views[24],
                (AppCompatTextView) views[17], (AppCompatTextView) views[9], (AppCompatTextView) views[15],
                (AppCompatTextView) views[13], (AppCompatTextView) views[27]);
        // From here each slot is cast into a local. This covers the twenty-four slots the
        // superclass call already used and the twenty-four it skipped; a wrong type in the layout
        // throws ClassCastException at construction.
        LinearLayout accuracyRateParent = (LinearLayout) views[38];
        AppCompatTextView accuracyRateText = (AppCompatTextView) views[39];
        AppCompatTextView accuracyRateTitleText = (AppCompatTextView) views[40];
        LinearLayout defenceRateParent = (LinearLayout) views[44];
        AppCompatTextView defenceRateText = (AppCompatTextView) views[45];
        AppCompatTextView defenceRateTitleText = (AppCompatTextView) views[46];
        LinearLayout dribbleRateParent = (LinearLayout) views[41];
        AppCompatTextView dribbleRateText = (AppCompatTextView) views[42];
        AppCompatTextView dribbleRateTitleText = (AppCompatTextView) views[43];
        LinearLayout followersCountCard = (LinearLayout) views[16];
        ConstraintLayout headerContainer = (ConstraintLayout) views[2];
        // Slot 5 is cast only to View, so any view type is accepted there.
        View headerDivider = (View) views[5];
        NestedScrollView homeNestedScrollView = (NestedScrollView) views[1];
        LinearLayout likesCountCard = (LinearLayout) views[14];
        ProgressBar loadingProgress = (ProgressBar) views[48];
        Button menuButton = (Button) views[4];
        // Both header buttons must be Button instances; slot 3 is type-checked only here.
        Button notificationButton = (Button) views[3];
        LinearLayout passRateParent = (LinearLayout) views[29];
        AppCompatTextView passRateText = (AppCompatTextView) views[30];
        AppCompatTextView passRateTitleText = (AppCompatTextView) views[31];
        LinearLayout possessionRateParent = (LinearLayout) views[35];
        AppCompatTextView possessionRateText = (AppCompatTextView) views[36];
        AppCompatTextView possessionRateTitleText = (AppCompatTextView) views[37];
        ConstraintLayout profileContainer = (ConstraintLayout) views[6];
        AppCompatImageView profileImage = (AppCompatImageView) views[8];
        CardView profileImageCard = (CardView) views[7];
        RadarChart progressSpiderChart = (RadarChart) views[47];
        ConstraintLayout radarChartParent = (ConstraintLayout) views[28];
        LinearLayout rateParent = (LinearLayout) views[10];
        MaterialButton seeAllUploadedVideosButton = (MaterialButton) views[26];
        LinearLayout shootRateParent = (LinearLayout) views[32];
        AppCompatTextView shootRateText = (AppCompatTextView) views[33];
        AppCompatTextView shootRateTitleText = (AppCompatTextView) views[34];
        LinearLayout subscriptionExpireTimeCard = (LinearLayout) views[21];
        AppCompatTextView subscriptionExpireTimeText = (AppCompatTextView) views[22];
        LinearLayout subscriptionExpireWarningCard = (LinearLayout) views[23];
        LinearLayout subscriptionInfoContainer = (LinearLayout) views[18];
        LinearLayout subscriptionTypeCard = (LinearLayout) views[19];
        AppCompatTextView subscriptionTypeText = (AppCompatTextView) views[20];
        AppCompatTextView totalRateText = (AppCompatTextView) views[11];
        AppCompatTextView totalRateTitleText = (AppCompatTextView) views[12];
        RecyclerView uploadedVideosRecycler = (RecyclerView) views[25];
        AppCompatTextView uploadedVideosTitleText = (AppCompatTextView) views[24];
        AppCompatTextView followersCountText = (AppCompatTextView) views[17];
        AppCompatTextView userFullNameText = (AppCompatTextView) views[9];
        AppCompatTextView likesCountText = (AppCompatTextView) views[15];
        AppCompatTextView userPositionText = (AppCompatTextView) views[13];
        AppCompatTextView yourProgressTitleText = (AppCompatTextView) views[27];
        // Replaced by 1 under the lock a few steps later, so the constructor ends with dirtyFlags
        // at 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on root under the R.id.dataBinding key so it can be read back from
        // the view. The top ConstraintLayout at slot 0 has just had its plain tag cleared.
        root.setTag(R.id.dataBinding, this);
        // The write happens under this object's monitor, the same lock that executeBindings and
        // hasPendingBindings take, so a later synchronized read on another thread sees the 1.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // From here until executeBindings runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag to 0; it writes nothing to any view.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock. Any nonzero value, including the -1 set early in
        // construction, counts as pending.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
