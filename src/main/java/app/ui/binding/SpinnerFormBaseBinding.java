/*
 * Abstract holder for the five views of a spinner form: a progress bar, an image, a submit button,
 * a spinner and a text input. The constructor sets each one once as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import bindingcore.LayoutBinding;

public abstract class SpinnerFormBaseBinding extends LayoutBinding {
    /**
     * A subclass must pass its cast views in this order: progress bar, image, button, spinner,
     * input.
     */
    public SpinnerFormBaseBinding(View root, ProgressBar progressBar, AppCompatImageView imageView, Button submitButton,
                                     AppCompatSpinner spinner, AppCompatEditText inputText) {
        super(null, root, 0);
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.submitButton = submitButton;
        this.spinner = spinner;
        this.inputText = inputText;
    }

    public static final int sNoId = 0;

    public final ProgressBar progressBar;
    public final AppCompatImageView imageView;
    public final Button submitButton;
    public final AppCompatSpinner spinner;
    public final AppCompatEditText inputText;

}
