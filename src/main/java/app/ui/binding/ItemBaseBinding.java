/*
 * Abstract binding base that holds a root ConstraintLayout and a message text view, passing the
 * root to BaseBinding with null and 0 as its other arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BaseBinding;

public abstract class ItemBaseBinding extends BaseBinding {

    public final ConstraintLayout layoutRoot;
    public final AppCompatTextView messageView;

    public ItemBaseBinding(View root
        , ConstraintLayout layoutRoot
        , AppCompatTextView messageView
    ) {
        super(null, root, 0);
        this.layoutRoot = layoutRoot;
        this.messageView = messageView;
    }
}
