/*
 * Binds a video list item: three ids fill slots 1 to 3, and mapBindings returns a four-slot array.
 * It extends GeneratedBindingBase directly and keeps no view fields; the image, title and date
 * views are cast only to locals. dirtyFlags ends the constructor at 1, executeBindings clears it,
 * and hasPendingBindings is true while it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rennevik.mypersepolis.R;
import app.ui.binding.GeneratedBindingBase;

public final class VideoItemBinding extends GeneratedBindingBase {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.video_image, 1);
        viewIdMap.put(R.id.video_title_text, 2);
        viewIdMap.put(R.id.upload_date_text, 3);
    }

    public long dirtyFlags;

    public VideoItemBinding(View root) {
        super(null, root, 0);
        // Four slots: the highest mapped slot, 3, plus slot 0, which is cast below to the item's
        // LinearLayout.
        Object[] views = GeneratedBindingBase.mapBindings(root, 4, viewIdMap);
        // These casts check each slot's view type; a mismatch throws ClassCastException when the
        // item is created.
        AppCompatTextView uploadDateText = (AppCompatTextView) views[3];
        AppCompatImageView videoImage = (AppCompatImageView) views[1];
        AppCompatTextView videoTitleText = (AppCompatTextView) views[2];
        this.dirtyFlags = -1L;
        LinearLayout videoItemLayout = (LinearLayout) views[0];
        videoItemLayout.setTag(null);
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
