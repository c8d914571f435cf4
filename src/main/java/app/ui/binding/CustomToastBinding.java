/*
 * Toast binding that passes its parent layout and text view, received as arguments, straight to
 * ItemBaseBinding. Its dirtyFlags starts at 0, and the constructor neither sets a bit nor calls
 * requestRebind. So hasPendingBindings returns false until some caller sets a bit in the public
 * field. executeBindings only clears the flags, under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennevik.mypersepolis.R;

public final class CustomToastBinding extends ItemBaseBinding {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.custom_toast_text, 1);
    }
    public CustomToastBinding(View root, ConstraintLayout customToastParent, AppCompatTextView customToastText) {
        super(root, customToastParent, customToastText
        );

    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses, so a concurrent clear is seen.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
