/*
 * Holds the continue button and the message container as final fields, and inflates
 * activity_payment_result through ViewBinder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rennevik.mypersepolis.R;

import binding.ViewBinder;
import bindingcore.LayoutBinding;

public abstract class SuccessfulPaymentBindingBase extends LayoutBinding {
    public SuccessfulPaymentBindingBase(View root,
                                           Button continueButton, LinearLayout successfulPaymentMessageParent
    ) {
        super(null, root, 0);
        this.continueButton = continueButton;
        this.successfulPaymentMessageParent = successfulPaymentMessageParent;
    }
    public static final int DEFAULT_FLAGS = 0;
    public final Button continueButton;
    public final LinearLayout successfulPaymentMessageParent;

    /**
     * The parent is always null and the attach flag always false; callers cannot choose either.
     */
    public static SuccessfulPaymentBindingBase inflate(LayoutInflater inflater) {
        return ViewBinder.inflate(inflater, R.layout.activity_payment_result, null, false);
    }
}
