/*
 * Holds the five views a confirm dialog acts on as final public fields: icon, title, description,
 * and the yes and no buttons. The constructor assigns each once from whatever the subclass passes
 * in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import app.ui.binding.GeneratedBindingBase;

public abstract class ConfirmDialogBindingBase extends GeneratedBindingBase {
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final Button noButton;
    public final MaterialButton yesButton;

    /**
     * Parameter order differs from field order: the description comes first and the no button
     * comes before the yes button, so callers must pass views in exactly this order.
     */
    public ConfirmDialogBindingBase(View root, AppCompatTextView descriptionText, AppCompatImageView iconImage,
            AppCompatTextView titleText, Button noButton, MaterialButton yesButton) {
        super(null, root, 0);
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }
}
