/*
 * Binds the verification code screen: back button, logo, title, code input field, login button and
 * progress bar, found by ID into a seven-slot array. Only the back button, progress bar, login
 * button and input reach the base; the logo and title are looked up but not stored. Construction
 * tags the root with this binding, sets bit 0 and calls requestRebind. executeBindings clears the
 * flags that hasPendingBindings checks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.rennevik.mypersepolis.R;

import bindingcore.LayoutBinding;

public final class VerificationCodeBinding extends VerificationCodeBindingBase {
    public long dirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.back_button, 1);
        VIEW_IDS.put(R.id.logo_image, 2);
        VIEW_IDS.put(R.id.page_title, 3);
        VIEW_IDS.put(R.id.verification_code_input, 4);
        VIEW_IDS.put(R.id.login_button, 5);
        VIEW_IDS.put(R.id.loading_progressbar, 6);
    }
    public VerificationCodeBinding(View root) {
        // Six IDs plus the root make 7 slots.
        this(root, LayoutBinding.mapBindings(root, 7, VIEW_IDS));
    }
    // views holds the layout's views, indexed as in VIEW_IDS, with the root at 0
    private VerificationCodeBinding(View root, Object[] views) {
        // Slots 1, 6, 5 and 4 match the base order: backButton, loadingProgressbar, loginButton,
        // verificationCodeInput.
        super(root, (AppCompatImageButton) views[1], (ProgressBar) views[6], (MaterialButton) views[5], (TextInputEditText) views[4]
        );
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
