/*
 * Holds the text view found by the subclass as a final field. It passes a null component, the root
 * and a zero count to LayoutBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import bindingcore.LayoutBinding;

public abstract class AvailableInFutureBindingBase extends LayoutBinding {
    public AvailableInFutureBindingBase(View root,
                                           AppCompatTextView availableInFutureText
    ) {
        super(null, root, 0);
        this.availableInFutureText = availableInFutureText;
    }
    public static final int DEFAULT_FLAGS = 0;
    public final AppCompatTextView availableInFutureText;
}
