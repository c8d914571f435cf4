/*
 * Concrete binding for a card item with a seek bar scale. mapBindings fills a nine-slot array:
 * slot 0 is the CardView and slots 1 to 8 come from the static ID table. The private constructor
 * reorders them into SeekBarItemBaseBinding's parameter order, for example the title from slot 2
 * first and the scale text from slot 4 last. It then clears the card's tag, tags the root with
 * this binding, sets one dirty bit and requests a rebind; executeBindings only resets the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.rennevik.mypersepolis.R;

public final class ScaleItemBinding extends SeekBarItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_icon, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_description, 3);
        sViewsWithIds.put(R.id.item_characteristic_scale, 4);
        sViewsWithIds.put(R.id.item_characteristic_unit, 5);
        sViewsWithIds.put(R.id.item_minimum_scale_value, 6);
        sViewsWithIds.put(R.id.item_maximum_scale_value, 7);
        sViewsWithIds.put(R.id.item_scale_seekbar, 8);
    }

    public long mDirtyFlags = -1L;

    /**
     * The count 9 covers the highest slot in the table, 8, plus slot 0 for the card.
     */
    public ScaleItemBinding(View root) {
        this(root, mapBindings(root, 9, sViewsWithIds));
    }
    private ScaleItemBinding(View root, Object[] bindings) {
        super(root
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatSeekBar) bindings[8]
            , (AppCompatTextView) bindings[4]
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
