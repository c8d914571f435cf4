/*
 * Abstract binding base for a payment result screen, keeping a button and the description and
 * title text views. The root goes to BaseBinding with null and 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import databinding.BaseBinding;

public abstract class PaymentResultBaseBinding extends BaseBinding {

    public final Button button;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView titleView;

    public PaymentResultBaseBinding(View root
        , Button button
        , AppCompatTextView descriptionView
        , AppCompatTextView titleView
    ) {
        super(null, root, 0);
        this.button = button;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
}
