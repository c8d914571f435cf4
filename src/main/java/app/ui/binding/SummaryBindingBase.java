/*
 * Holds a container and three text views (title, subtitle and value) as final fields. A static
 * inflate builds the item_subscription_plan layout through ViewBinder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennevik.mypersepolis.R;

import app.ui.binding.GeneratedBindingBase;
import binding.ViewBinder;

public abstract class SummaryBindingBase extends GeneratedBindingBase {
    public final LinearLayout summaryContainer;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;

    /**
     * Three parameters share the type AppCompatTextView, so title, subtitle and value must be
     * passed in this order or the wrong texts get bound.
     */
    public SummaryBindingBase(View root, LinearLayout summaryContainer, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView valueText) {
        super(null, root, 0);
        this.summaryContainer = summaryContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Forwards the caller's parent and attach flag to ViewBinder.inflate unchanged.
     */
    public static SummaryBindingBase inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return ViewBinder.inflate(inflater, R.layout.item_subscription_plan, parent, attachToParent);
    }
}
