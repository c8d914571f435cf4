/*
 * Holds eleven views of a form screen as final public fields: three text inputs, three buttons of
 * different types, two progress bars, two linear layouts and an image. The constructor assigns
 * each field once from its arguments and passes root on to GeneratedBindingBase. It does no
 * casting or lookup itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import app.ui.binding.GeneratedBindingBase;

public abstract class FormBindingBase extends GeneratedBindingBase {
    public final Button actionButton;
    public final AppCompatButton cancelButton;
    public final LinearLayout formContainer;
    public final ProgressBar loadingIndicator;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final AppCompatImageView avatarImage;
    public final LinearLayout optionsContainer;
    public final TextInputEditText thirdInput;
    public final MaterialButton submitButton;
    public final ProgressBar footerProgress;

    /**
     * Three inputs share the type TextInputEditText, and LinearLayout and ProgressBar each cover
     * two fields. Swapping same-typed arguments therefore still compiles but binds the wrong view,
     * so keep the call order matched to this list.
     */
    public FormBindingBase(View root, Button actionButton, AppCompatButton cancelButton, LinearLayout formContainer,
            ProgressBar loadingIndicator, TextInputEditText firstInput, TextInputEditText secondInput,
            AppCompatImageView avatarImage, LinearLayout optionsContainer, TextInputEditText thirdInput,
            MaterialButton submitButton, ProgressBar footerProgress) {
        super(null, root, 0);
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.formContainer = formContainer;
        this.loadingIndicator = loadingIndicator;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.avatarImage = avatarImage;
        this.optionsContainer = optionsContainer;
        this.thirdInput = thirdInput;
        this.submitButton = submitButton;
        this.footerProgress = footerProgress;
    }
}
