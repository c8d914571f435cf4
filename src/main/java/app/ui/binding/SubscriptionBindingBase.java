/*
 * Holds the activation button, plans list, title container and title text as final fields. A
 * static inflate builds the item_subscription layout through ViewBinder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevik.mypersepolis.R;

import app.ui.binding.GeneratedBindingBase;
import binding.ViewBinder;

public abstract class SubscriptionBindingBase extends GeneratedBindingBase {
    public final Button activationButton;
    public final RecyclerView plansRecycler;
    public final LinearLayout titleParent;
    public final AppCompatTextView titleText;

    public SubscriptionBindingBase(View root, Button activationButton, RecyclerView plansRecycler,
            LinearLayout titleParent, AppCompatTextView titleText) {
        super(null, root, 0);
        this.activationButton = activationButton;
        this.plansRecycler = plansRecycler;
        this.titleParent = titleParent;
        this.titleText = titleText;
    }

    /**
     * parent and attachToParent are forwarded unchanged to ViewBinder.inflate together with the
     * item_subscription layout id, and its result is returned directly.
     */
    public static SubscriptionBindingBase inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return ViewBinder.inflate(inflater, R.layout.item_subscription, parent, attachToParent);
    }
}
