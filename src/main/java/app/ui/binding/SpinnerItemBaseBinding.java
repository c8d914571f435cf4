/*
 * Abstract binding base for a card item with an icon, title, description and spinner, keeping each
 * view in a final field. Concrete subclasses map these views from the inflated root and pass them
 * in, and the root goes to BaseBinding with null and 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import databinding.BaseBinding;

public abstract class SpinnerItemBaseBinding extends BaseBinding {

    public final AppCompatTextView descriptionView;
    public final AppCompatImageView iconView;
    public final AppCompatSpinner spinner;
    public final AppCompatTextView titleView;

    public SpinnerItemBaseBinding(View root
        , AppCompatTextView descriptionView
        , AppCompatImageView iconView
        , AppCompatSpinner spinner
        , AppCompatTextView titleView
    ) {
        super(null, root, 0);
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.spinner = spinner;
        this.titleView = titleView;
    }
}
