/*
 * Binds a confirm-dialog layout: the static id-to-slot table drives mapBindings, which returns a
 * six-slot view array that the constructor casts and hands to ConfirmDialogBindingBase. dirtyFlags
 * is the only state; the constructor leaves it at 1, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.rennevik.mypersepolis.R;
import app.ui.binding.GeneratedBindingBase;

public final class ConfirmDialogBinding extends ConfirmDialogBindingBase {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.item_icon, 1);
        viewIdMap.put(R.id.item_title, 2);
        viewIdMap.put(R.id.item_description, 3);
        viewIdMap.put(R.id.yes_button, 4);
        viewIdMap.put(R.id.no_button, 5);
    }

    public long dirtyFlags;

    public ConfirmDialogBinding(View root) {
        // Six slots: the highest mapped slot, 5, plus slot 0 for the top container.
        this(root, GeneratedBindingBase.mapBindings(root, 6, viewIdMap));
    }

    private ConfirmDialogBinding(View root, Object[] views) {
        // Slots go in ConfirmDialogBindingBase parameter order: 3 description, 1 icon, 2 title, 5
        // no, 4 yes. A slot holding a different view type throws ClassCastException.
        super(root, (AppCompatTextView) views[3], (AppCompatImageView) views[1], (AppCompatTextView) views[2],
                (Button) views[5], (MaterialButton) views[4]);
        this.dirtyFlags = -1L;
        CardView itemContainer = (CardView) views[0];
        itemContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
