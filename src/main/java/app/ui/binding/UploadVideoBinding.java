/*
 * Concrete binding for the video upload form, extending SpinnerFormBaseBinding. mapBindings fills
 * an eight-slot array, with slot 0 holding the LinearLayout and slots 1 to 7 holding the IDs in
 * the static table. The constructor passes the progress bar, play icon, upload button, category
 * spinner and name input from slots 6, 5, 7, 3 and 2. It then clears the layout's tag, tags the
 * root with this binding, sets one dirty bit and requests a rebind; executeBindings only clears
 * the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import com.rennevik.mypersepolis.R;

public final class UploadVideoBinding extends SpinnerFormBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_divider, 1);
        sViewsWithIds.put(R.id.video_name_input, 2);
        sViewsWithIds.put(R.id.video_category_spinner, 3);
        sViewsWithIds.put(R.id.sample_video_thumbnail_image, 4);
        sViewsWithIds.put(R.id.sample_video_play_icon, 5);
        sViewsWithIds.put(R.id.loading_progressbar, 6);
        sViewsWithIds.put(R.id.upload_video_button, 7);
    }

    public long mDirtyFlags = -1L;

    /**
     * The count 8 exceeds the highest slot in the table, 7, so slot 0 and every mapped view fit in
     * the array.
     */
    public UploadVideoBinding(View root) {
        this(root, mapBindings(root, 8, sViewsWithIds));
    }
    private UploadVideoBinding(View root, Object[] bindings) {
        super(root
            , (ProgressBar) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (Button) bindings[7]
            , (AppCompatSpinner) bindings[3]
            , (AppCompatEditText) bindings[2]
            );
        // Views the base binding keeps no field for; only their types are checked
        View headerDivider = (View) bindings[1];
        AppCompatImageView thumbnailImage = (AppCompatImageView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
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
