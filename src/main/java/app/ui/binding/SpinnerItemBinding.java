/*
 * Concrete binding for the spinner card item. mapBindings fills a five-slot array, with slot 0
 * holding the CardView and slots 1 to 4 holding the icon, title, description and spinner as the
 * static table maps them. The private constructor passes them in the base class's order,
 * description from slot 3 first and title from slot 2 last. It then clears the card's tag, tags
 * the root with this binding, marks one dirty bit and requests a rebind. executeBindings only
 * clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.rennevik.mypersepolis.R;

public final class SpinnerItemBinding extends SpinnerItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_icon, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_description, 3);
        sViewsWithIds.put(R.id.item_spinner, 4);
    }

    public long mDirtyFlags = -1L;

    public SpinnerItemBinding(View root) {
        this(root, mapBindings(root, 5, sViewsWithIds));
    }
    private SpinnerItemBinding(View root, Object[] bindings) {
        super(root
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatSpinner) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
