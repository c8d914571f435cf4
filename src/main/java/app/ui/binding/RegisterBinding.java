/*
 * Builds the registration screen's binding. sViewIds assigns eight view ids to slots 1 to 8, and
 * the public constructor has mapBindings fill a nine-slot array. The private constructor casts six
 * slots into RegisterBaseBinding, type-checks the other two, tags the root and requests a rebind.
 * mDirtyFlags, guarded by the instance lock, is 1 after construction and 0 after executeBindings,
 * and that value is all hasPendingBindings inspects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.rennevik.mypersepolis.R;

public final class RegisterBinding extends RegisterBaseBinding {
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.back_button, 1);
        sparseIntArray.put(R.id.logo_image, 2);
        sparseIntArray.put(R.id.page_title, 3);
        sparseIntArray.put(R.id.register_first_name_input, 4);
        sparseIntArray.put(R.id.register_last_name_input, 5);
        sparseIntArray.put(R.id.register_national_code_input, 6);
        sparseIntArray.put(R.id.register_button, 7);
        sparseIntArray.put(R.id.loading_progressbar, 8);
    }

    public RegisterBinding(View root) {
        // 9 is the highest slot (8) plus slot 0.
        this(root, mapBindings(root, 9, sViewIds));
    }

    private RegisterBinding(View root, Object[] bindings) {
        // Slots are passed in the base class's parameter order, so the progress bar (slot 8) comes
        // second and the register button (slot 7) third.
        super(root,
                (AppCompatImageButton) bindings[1],
                (ProgressBar) bindings[8],
                (MaterialButton) bindings[7],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[6]
        );
        // views without a field are still type-checked
        AppCompatImageView logoImage = (AppCompatImageView) bindings[2];
        AppCompatTextView pageTitle = (AppCompatTextView) bindings[3];
        // Replaced by 1 in the locked block before requestRebind is called.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // hasPendingBindings reports true from here until executeBindings clears the flags.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No view depends on bound data, so this only marks the binding as clean.
        synchronized (this) {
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
