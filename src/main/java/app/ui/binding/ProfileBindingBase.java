/*
 * Holds as final public fields the twenty-four profile-screen views that code acts on. These are
 * the total rate text and six rate value texts; the user name, position, likes and followers
 * texts; three subscription views; the uploaded videos list, its title and the see-all button; the
 * radar chart and its parent; the progress title; and the scroll view, progress bar, menu button
 * and profile image. The constructor passes root to GeneratedBindingBase, then assigns each field
 * once in declaration order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.button.MaterialButton;
import app.ui.binding.GeneratedBindingBase;

public abstract class ProfileBindingBase extends GeneratedBindingBase {
    public final AppCompatTextView accuracyRateText;
    public final AppCompatTextView defenceRateText;
    public final AppCompatTextView dribbleRateText;
    public final NestedScrollView homeScrollView;
    /**
     * Filled from slot 48, the highest slot in ProfileBinding's table.
     */
    public final ProgressBar loadingProgress;
    public final Button menuButton;
    public final AppCompatTextView passRateText;
    public final AppCompatTextView possessionRateText;
    public final AppCompatImageView profileImage;
    /**
     * The charting library's RadarChart from slot 47; radarChartParent comes from slot 28.
     */
    public final RadarChart progressChart;
    public final ConstraintLayout radarChartParent;
    public final MaterialButton seeAllVideosButton;
    public final AppCompatTextView shootRateText;
    public final AppCompatTextView subscriptionExpireTimeText;
    public final LinearLayout subscriptionInfoContainer;
    public final AppCompatTextView subscriptionTypeText;
    public final AppCompatTextView totalRateText;
    public final RecyclerView uploadedVideosRecycler;
    public final AppCompatTextView uploadedVideosTitleText;
    /**
     * Filled from the id user_followres_count_text at slot 17.
     */
    public final AppCompatTextView followersCountText;
    public final AppCompatTextView userFullNameText;
    public final AppCompatTextView likesCountText;
    public final AppCompatTextView userPositionText;
    public final AppCompatTextView yourProgressTitleText;

    /**
     * Fifteen of the twenty-four parameters are AppCompatTextView, so two text views swapped at
     * the call site still compile but bind the wrong text. The ProfileBinding call must follow
     * this exact order.
     */
    public ProfileBindingBase(View root, AppCompatTextView accuracyRateText, AppCompatTextView defenceRateText,
            AppCompatTextView dribbleRateText, NestedScrollView homeScrollView, ProgressBar loadingProgress,
            Button menuButton, AppCompatTextView passRateText, AppCompatTextView possessionRateText,
            AppCompatImageView profileImage, RadarChart progressChart, ConstraintLayout radarChartParent,
            MaterialButton seeAllVideosButton, AppCompatTextView shootRateText,
            AppCompatTextView subscriptionExpireTimeText, LinearLayout subscriptionInfoContainer,
            AppCompatTextView subscriptionTypeText, AppCompatTextView totalRateText,
            RecyclerView uploadedVideosRecycler, AppCompatTextView uploadedVideosTitleText,
            AppCompatTextView followersCountText, AppCompatTextView userFullNameText,
            AppCompatTextView likesCountText, AppCompatTextView userPositionText,
            AppCompatTextView yourProgressTitleText) {
        // Root goes to GeneratedBindingBase before any field is set; the fields are final, so each
        // is assigned exactly once here.
        super(null, root, 0);
        this.accuracyRateText = accuracyRateText;
        this.defenceRateText = defenceRateText;
        this.dribbleRateText = dribbleRateText;
        this.homeScrollView = homeScrollView;
        this.loadingProgress = loadingProgress;
        this.menuButton = menuButton;
        this.passRateText = passRateText;
        this.possessionRateText = possessionRateText;
        this.profileImage = profileImage;
        this.progressChart = progressChart;
        this.radarChartParent = radarChartParent;
        this.seeAllVideosButton = seeAllVideosButton;
        this.shootRateText = shootRateText;
        this.subscriptionExpireTimeText = subscriptionExpireTimeText;
        this.subscriptionInfoContainer = subscriptionInfoContainer;
        this.subscriptionTypeText = subscriptionTypeText;
        this.totalRateText = totalRateText;
        this.uploadedVideosRecycler = uploadedVideosRecycler;
        this.uploadedVideosTitleText = uploadedVideosTitleText;
        this.followersCountText = followersCountText;
        this.userFullNameText = userFullNameText;
        this.likesCountText = likesCountText;
        this.userPositionText = userPositionText;
        this.yourProgressTitleText = yourProgressTitleText;
    }
}
