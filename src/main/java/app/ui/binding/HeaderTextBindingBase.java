/*
 * Holds the page title text view and inflates item_bordered_text through ViewBinder. The caller
 * chooses the parent and whether to attach to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennevik.mypersepolis.R;

import binding.ViewBinder;
import bindingcore.LayoutBinding;

public abstract class HeaderTextBindingBase extends LayoutBinding {
    public HeaderTextBindingBase(View root,
                                    AppCompatTextView pageTitle
    ) {
        super(null, root, 0);
        this.pageTitle = pageTitle;
    }
    public static final int DEFAULT_FLAGS = 0;
    public final AppCompatTextView pageTitle;

    /**
     * Passes the parent and attach flag through unchanged and returns the result typed as this
     * base class.
     */
    public static HeaderTextBindingBase inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return ViewBinder.inflate(inflater, R.layout.item_bordered_text, parent, attachToParent);
    }
}
