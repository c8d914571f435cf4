/*
 * Abstract base that exposes a single view, comingSoonText, set once by the constructor as a
 * public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import bindingcore.LayoutBinding;

public abstract class TitleBaseBinding extends LayoutBinding {
    public TitleBaseBinding(View root, AppCompatTextView comingSoonText) {
        super(null, root, 0);
        this.comingSoonText = comingSoonText;
    }

    public static final int sNoId = 0;

    public final AppCompatTextView comingSoonText;

}
