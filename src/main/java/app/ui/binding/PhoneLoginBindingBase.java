/*
 * Keeps the three login views that code acts on as final fields set once from constructor
 * arguments: the progress bar, the phone input and the send-code button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import app.ui.binding.GeneratedBindingBase;

public abstract class PhoneLoginBindingBase extends GeneratedBindingBase {
    public final ProgressBar loadingProgress;
    public final TextInputEditText phoneNumberInput;
    public final MaterialButton sendCodeButton;

    /**
     * Arguments are stored as given; PhoneLoginBinding fills them from slots 6, 3 and 5.
     */
    public PhoneLoginBindingBase(View root, ProgressBar loadingProgress, TextInputEditText phoneNumberInput,
            MaterialButton sendCodeButton) {
        super(null, root, 0);
        this.loadingProgress = loadingProgress;
        this.phoneNumberInput = phoneNumberInput;
        this.sendCodeButton = sendCodeButton;
    }
}
