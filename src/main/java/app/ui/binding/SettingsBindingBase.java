/*
 * Holds the back button and six menu item layouts as final fields set once by the constructor. A
 * static inflate builds the fragment_menu layout through ViewBinder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.binding.GeneratedBindingBase;
import binding.ViewBinder;
import com.rennevik.mypersepolis.R;

public abstract class SettingsBindingBase extends GeneratedBindingBase {
    public final Button backButton;
    public final LinearLayout editProfileItem;
    public final LinearLayout raldaRaItem;
    public final LinearLayout logoutItem;
    public final LinearLayout sendingVideoItem;
    public final LinearLayout subscriptionManagementItem;
    public final LinearLayout privaVikItem;

    /**
     * Six of the seven parameters are LinearLayout, so swapped items still compile;
     * SettingsBinding must pass slots in this order.
     */
    public SettingsBindingBase(View root, Button backButton, LinearLayout editProfileItem,
            LinearLayout raldaRaItem, LinearLayout logoutItem, LinearLayout sendingVideoItem,
            LinearLayout subscriptionManagementItem, LinearLayout privaVikItem) {
        super(null, root, 0);
        this.backButton = backButton;
        this.editProfileItem = editProfileItem;
        this.raldaRaItem = raldaRaItem;
        this.logoutItem = logoutItem;
        this.sendingVideoItem = sendingVideoItem;
        this.subscriptionManagementItem = subscriptionManagementItem;
        this.privaVikItem = privaVikItem;
    }

    /**
     * Takes no parent and passes null and false to ViewBinder.inflate. The inflate methods of
     * SubscriptionBindingBase and SummaryBindingBase instead forward the caller's parent and
     * attach flag.
     */
    public static SettingsBindingBase inflate(LayoutInflater inflater) {
        return ViewBinder.inflate(inflater, R.layout.fragment_menu, null, false);
    }
}
