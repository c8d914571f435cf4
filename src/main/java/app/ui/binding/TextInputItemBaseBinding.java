/*
 * Abstract holder for the title text and edit field of a text-input item, each stored once by the
 * constructor as a public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import bindingcore.LayoutBinding;

public abstract class TextInputItemBaseBinding extends LayoutBinding {
    public TextInputItemBaseBinding(View root, AppCompatTextView titleText,
                                       AppCompatEditText inputText) {
        super(null, root, 0);
        this.titleText = titleText;
        this.inputText = inputText;
    }

    public static final int sNoId = 0;

    public final AppCompatTextView titleText;
    public final AppCompatEditText inputText;

}
