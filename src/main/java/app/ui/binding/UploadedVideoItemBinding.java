/*
 * The binding for the uploaded-video row. A static table maps each view id to a slot, the
 * constructor collects the views into those slots, and most of them go to
 * VideoArgumentsBaseBinding. The layout has no variables, so binding work is only flag
 * bookkeeping: the constructor marks the binding dirty and asks for a rebind, and executeBindings
 * clears the flag later on the root's thread.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rennevik.mypersepolis.R;

public final class UploadedVideoItemBinding extends VideoArgumentsBaseBinding {
    /**
     * Keys are view ids and values are slots 1 to 29. Slot 0 is left out because mapBindings
     * treats a lookup result of 0 as unmapped and reserves slot 0 for the root.
     */
    public static final SparseIntArray sViewIds;

    /**
     * Nonzero means bindings are pending. It is set to -1, with every bit on, and then to 1 in the
     * constructor; executeBindings sets it back to 0.
     */
    public long mDirtyFlags;

    static {
        // Filled once when the class loads and shared by every instance.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // If no view in the tree has one of these ids, its slot stays null. Java casts null
        // without error, so the gap only shows where that view is used.
        sparseIntArray.put(R.id.top_divider_view, 1);
        sparseIntArray.put(R.id.video_info_container, 2);
        sparseIntArray.put(R.id.video_thumbnail_card, 3);
        sparseIntArray.put(R.id.video_thumbnail_image, 4);
        sparseIntArray.put(R.id.video_title_text, 5);
        sparseIntArray.put(R.id.upload_date_text, 6);
        sparseIntArray.put(R.id.waiting_for_rating_text, 7);
        sparseIntArray.put(R.id.video_arguments_parent, 8);
        sparseIntArray.put(R.id.first_argument_parent, 9);
        sparseIntArray.put(R.id.first_argument_title, 10);
        sparseIntArray.put(R.id.first_argument_point, 11);
        sparseIntArray.put(R.id.second_argument_parent, 12);
        sparseIntArray.put(R.id.second_argument_title, 13);
        sparseIntArray.put(R.id.second_argument_point, 14);
        sparseIntArray.put(R.id.third_argument_parent, 15);
        sparseIntArray.put(R.id.third_argument_title, 16);
        sparseIntArray.put(R.id.third_argument_point, 17);
        sparseIntArray.put(R.id.forth_argument_parent, 18);
        sparseIntArray.put(R.id.forth_argument_title, 19);
        sparseIntArray.put(R.id.forth_argument_point, 20);
        sparseIntArray.put(R.id.fifth_argument_parent, 21);
        sparseIntArray.put(R.id.fifth_argument_title, 22);
        sparseIntArray.put(R.id.fifth_argument_point, 23);
        sparseIntArray.put(R.id.sixth_argument_parent, 24);
        sparseIntArray.put(R.id.sixth_argument_title, 25);
        sparseIntArray.put(R.id.sixth_argument_point, 26);
        sparseIntArray.put(R.id.edit_button, 27);
        sparseIntArray.put(R.id.delete_button, 28);
        sparseIntArray.put(R.id.bottom_divider_view, 29);
    }

    public UploadedVideoItemBinding(View root) {
        // Twenty-nine ids plus the root in slot 0 give the count of 30.
        this(root, mapBindings(root, 30, sViewIds));
    }

    private UploadedVideoItemBinding(View root, Object[] bindings) {
        // Slots go out of sequence to match the base's alphabetical order. The fifth argument's
        // parent, point and title are slots 21, 23 and 22. upload_date_text (slot 6) comes after
        // all six arguments. A misplaced text view still compiles.
        super(root, (LinearLayout) bindings[21], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[22], (LinearLayout) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (LinearLayout) bindings[18], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[19], (LinearLayout) bindings[12], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[13], (LinearLayout) bindings[24], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[25], (LinearLayout) bindings[15], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[6], (LinearLayout) bindings[8], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7]);
        // views without a field are still type-checked
        View bottomDividerView = (View) bindings[29];
        MaterialButton deleteButton = (MaterialButton) bindings[28];
        // The edit and delete buttons are only cast and then dropped; no field keeps them.
        MaterialButton editButton = (MaterialButton) bindings[27];
        View topDividerView = (View) bindings[1];
        ConstraintLayout videoInfoContainer = (ConstraintLayout) bindings[2];
        CardView videoThumbnailCard = (CardView) bindings[3];
        // Written without the lock and replaced with 1 below, so only the final value matters once
        // construction ends.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view find
        // it. The root's plain tag was cleared on the line above, and that cast requires the root
        // to be a LinearLayout.
        root.setTag(R.id.dataBinding, this);
        // Set under the lock executeBindings and hasPendingBindings share, so hasPendingBindings
        // returns true from here until executeBindings runs.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Posts executeBindings to the root, so it runs later on the root's thread and not inside
        // this constructor.
        requestRebind();
    }

    /**
     * Called from the task that requestRebind posts, and only while hasPendingBindings returns
     * true.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is the whole job; hasPendingBindings
            // returns false after this runs.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the -1 set at the start of construction, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
