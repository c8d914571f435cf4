/*
 * Abstract holder for the six typed views of a registration screen. A subclass passes in views it
 * has already cast, and the constructor assigns each one once to a public final field that
 * subclasses and callers read directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import bindingcore.LayoutBinding;

public abstract class RegisterBaseBinding extends LayoutBinding {
    /**
     * Arguments are stored as given, with no null checks, so a null view becomes a null field.
     */
    public RegisterBaseBinding(View root,
                                  AppCompatImageButton closeButton,
                                  ProgressBar progressBar,
                                  MaterialButton registerButton,
                                  TextInputEditText firstnameInput,
                                  TextInputEditText lastnameInput ,
                                  TextInputEditText nationCodeInput) {
        super(null, root, 0);
        this.closeButton            = closeButton;
        this.progressBar            = progressBar            ;
        this.registerButton         = registerButton         ;
        // The parameter order (close, progress, register, names, code) differs from the order the
        // fields are declared in. Because each field is final, this single assignment is the only
        // one it ever gets.
        this.firstNameInput    = firstnameInput    ;
        this.lastNameInput     = lastnameInput     ;
        this.nationalCodeInput = nationCodeInput;
    }

    public static final int sNoId = 0;

    public final AppCompatImageButton closeButton;
    public final MaterialButton registerButton;
    public final TextInputEditText firstNameInput ;
    public final TextInputEditText lastNameInput  ;
    public final TextInputEditText nationalCodeInput  ;
    public final ProgressBar progressBar;
}
