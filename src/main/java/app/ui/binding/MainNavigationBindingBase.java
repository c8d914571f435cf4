/*
 * Holds the bottom navigation bar, its indicator container and one indicator view per item as
 * final fields, set once in the constructor. It passes a null component, the root and zero to
 * LayoutBinding. It has no inflate helper, so a subclass such as MainActivityBinding finds the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import bindingcore.LayoutBinding;

public abstract class MainNavigationBindingBase extends LayoutBinding {
    /**
     * This parameter order fixes how MainActivityBinding must cast its array slots. Swapping two
     * indicator arguments would silently exchange which view each field refers to.
     */
    public MainNavigationBindingBase(View root,
                                        BottomNavigationView bottomNavigation, LinearLayout bottomNavigationIndicatorsParent, View homeItemIndicator, View profileItemIndicator, View rankingItemIndicator, View sendVideoItemIndicator, View videosItemIndicator
    ) {
        super(null, root, 0);
        this.bottomNavigation = bottomNavigation;
        this.bottomNavigationIndicatorsParent = bottomNavigationIndicatorsParent;
        this.homeItemIndicator = homeItemIndicator;
        this.profileItemIndicator = profileItemIndicator;
        this.rankingItemIndicator = rankingItemIndicator;
        this.sendVideoItemIndicator = sendVideoItemIndicator;
        this.videosItemIndicator = videosItemIndicator;
    }
    public final BottomNavigationView bottomNavigation;
    public final LinearLayout bottomNavigationIndicatorsParent;
    public final View homeItemIndicator;
    public final View profileItemIndicator;
    public final View rankingItemIndicator;
    public final View sendVideoItemIndicator;
    public final View videosItemIndicator;
}
