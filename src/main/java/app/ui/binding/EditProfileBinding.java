/*
 * Maps the views of an edit-profile layout to typed references and passes eleven of them to
 * FormBindingBase. The static sViewIds table gives each view id a slot. The public constructor has
 * mapBindings fill a 15-slot array from the root. The private constructor casts the slots, tags
 * the root with this binding, marks the binding dirty and then asks for a rebind. mDirtyFlags,
 * guarded by the instance lock, is the only state: the constructor sets it to 1, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.rennevik.mypersepolis.R;

public final class EditProfileBinding extends FormBindingBase {
    /**
     * Maps each view id to an array slot; the slots here run from 1 to 14, and no entry uses slot
     * 0.
     */
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.page_title, 1);
        sparseIntArray.put(R.id.header_divider, 2);
        sparseIntArray.put(R.id.profile_image_parent, 3);
        sparseIntArray.put(R.id.profile_image_card, 4);
        sparseIntArray.put(R.id.profile_image, 5);
        sparseIntArray.put(R.id.change_profile_image_button, 6);
        sparseIntArray.put(R.id.edit_profile_form_parent, 7);
        sparseIntArray.put(R.id.profile_firstname_input, 8);
        sparseIntArray.put(R.id.profile_lastname_input, 9);
        sparseIntArray.put(R.id.profile_email_input, 10);
        sparseIntArray.put(R.id.choose_birthday_date_button, 11);
        sparseIntArray.put(R.id.save_changes_button, 12);
        sparseIntArray.put(R.id.save_changes_loading_progressbar, 13);
        sparseIntArray.put(R.id.loading_progressbar, 14);
    }

    public EditProfileBinding(View root) {
        // 15 is the array length, one more than the largest slot (14), so bindings[14] is in
        // range.
        this(root, mapBindings(root, 15, sViewIds));
    }

    private EditProfileBinding(View root, Object[] bindings) {
        // Arguments follow FormBindingBase's parameter order, not slot order: the image-change
        // button is slot 6 but comes first, and the birthday button, slot 11, comes second. A view
        // of a different type throws ClassCastException here.
        super(root, (Button) bindings[6], (AppCompatButton) bindings[11], (LinearLayout) bindings[7], (ProgressBar) bindings[14], (TextInputEditText) bindings[10], (TextInputEditText) bindings[8], (AppCompatImageView) bindings[5], (LinearLayout) bindings[3], (TextInputEditText) bindings[9], (MaterialButton) bindings[12], (ProgressBar) bindings[13]);
        // views without a field are still type-checked
        View headerDivider = (View) bindings[2];
        AppCompatTextView pageTitle = (AppCompatTextView) bindings[1];
        CardView profileImageCard = (CardView) bindings[4];
        // -1 has every bit set; the locked write below replaces it with 1 before requestRebind
        // runs.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code that holds only the root
        // view can get it back with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called last, after the fields, the tags and the dirty flag are all set.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values depend on data, so running the bindings only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Any nonzero bit counts as pending; only executeBindings resets the flags to zero.
     */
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
