/*
 * Binds a phone-number login screen. The static table assigns six view ids to slots 1 to 6,
 * mapBindings fills a seven-slot array, and the constructor hands three of those views to
 * PhoneLoginBindingBase. The logo, title and help text are only cast to locals, which still checks
 * their types. dirtyFlags ends the constructor at 1; executeBindings resets it to 0, and
 * hasPendingBindings returns true while it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.rennevik.mypersepolis.R;
import app.ui.binding.GeneratedBindingBase;

public final class PhoneLoginBinding extends PhoneLoginBindingBase {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.logo_image, 1);
        viewIdMap.put(R.id.page_title, 2);
        viewIdMap.put(R.id.login_phone_number_input, 3);
        viewIdMap.put(R.id.login_phone_number_help_text, 4);
        viewIdMap.put(R.id.send_verification_code_button, 5);
        viewIdMap.put(R.id.loading_progressbar, 6);
    }

    public long dirtyFlags;

    public PhoneLoginBinding(View root) {
        // Seven slots: the highest mapped slot, 6, plus slot 0, which the table never assigns.
        this(root, GeneratedBindingBase.mapBindings(root, 7, viewIdMap));
    }

    private PhoneLoginBinding(View root, Object[] views) {
        // Slot 6 is the progress bar, 3 the phone input and 5 the send code button. A cast fails
        // if the layout's view there is not of that type.
        super(root, (ProgressBar) views[6], (TextInputEditText) views[3], (MaterialButton) views[5]);
        AppCompatTextView phoneNumberHelpText = (AppCompatTextView) views[4];
        AppCompatImageView logoImage = (AppCompatImageView) views[1];
        AppCompatTextView pageTitleText = (AppCompatTextView) views[2];
        this.dirtyFlags = -1L;
        // Slot 0 is read as the layout's top ConstraintLayout, and its plain tag is cleared.
        ConstraintLayout loginContainer = (ConstraintLayout) views[0];
        loginContainer.setTag(null);
        // Stores the binding on root under the R.id.dataBinding key, so it can be fetched back
        // from the view.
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
