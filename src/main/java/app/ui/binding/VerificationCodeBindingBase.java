/*
 * Holds the back button, progress bar, login button and code input field as final fields set once
 * in the constructor. The constructor passes a null component, the root and zero to LayoutBinding.
 * The static inflate helper returns the bound layout typed as this base, so callers need not name
 * the layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import binding.ViewBinder;
import bindingcore.LayoutBinding;
import com.rennevik.mypersepolis.R;

public abstract class VerificationCodeBindingBase extends LayoutBinding {
    /**
     * This order (back button, progress bar, login button, input) fixes how
     * VerificationCodeBinding must cast its array slots. Two adjacent button types here are
     * distinct classes, so a mismatch would fail at the cast.
     */
    public VerificationCodeBindingBase(View root,
                                          AppCompatImageButton backButton, ProgressBar loadingProgressbar, MaterialButton loginButton, TextInputEditText verificationCodeInput
    ) {
        super(null, root, 0);
        this.backButton = backButton;
        this.loadingProgressbar = loadingProgressbar;
        this.loginButton = loginButton;
        this.verificationCodeInput = verificationCodeInput;
    }
    /** Inflates fragment_verification_code, unattached, and binds it. */
    public static VerificationCodeBindingBase inflate(LayoutInflater inflater) {
        return ViewBinder.inflate(inflater, R.layout.fragment_verification_code, null, false);
    }

    public static final int DEFAULT_FLAGS = 0;
    public final AppCompatImageButton backButton;
    public final ProgressBar loadingProgressbar;
    public final MaterialButton loginButton;
    public final TextInputEditText verificationCodeInput;
}
