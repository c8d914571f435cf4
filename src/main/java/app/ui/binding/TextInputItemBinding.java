/*
 * Binds a card-shaped text-input item. Two view ids map to slots 1 and 2, and the constructor
 * casts them into TextInputItemBaseBinding and casts slot 0 to CardView. It then tags the root and
 * requests a rebind. mDirtyFlags, held under the instance lock, tracks whether a rebind is still
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.rennevik.mypersepolis.R;

public final class TextInputItemBinding extends TextInputItemBaseBinding {
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.item_title, 1);
        sparseIntArray.put(R.id.text_input, 2);
    }

    public TextInputItemBinding(View root) {
        // Three slots: slot 0, which is cast to CardView below, plus the title (1) and the input
        // (2).
        this(root, mapBindings(root, 3, sViewIds));
    }

    private TextInputItemBinding(View root, Object[] bindings) {
        super(root
                , (AppCompatTextView) bindings[1]
                , (AppCompatEditText) bindings[2]
        );
        // Replaced by 1 in the locked block before requestRebind is called.
        mDirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings and hasPendingBindings lock on this same object, so they see the flag
        // written here.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags here is what makes hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
