/*
 * Abstract holder for an uploaded-video item. The constructor copies 23 views into public final
 * fields: six argument rows, each with a parent, a point and a title, plus the upload date, the
 * arguments container, the thumbnail, the video title and the waiting-for-rating text. inflate
 * delegates to ViewBinder with the item_uploaded_video layout and returns the result as this type.
 * No dirty flags or binding state live in this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewBinder;
import bindingcore.LayoutBinding;
import com.rennevik.mypersepolis.R;

public abstract class VideoArgumentsBaseBinding extends LayoutBinding {

    /**
     * Parameters are in alphabetical name order (fifth, first, forth, second, sixth, third, then
     * uploadDateText through waitingForRatingText), not ordinal order, so a subclass must pass its
     * views in exactly this order.
     */
    public VideoArgumentsBaseBinding(View root
            , LinearLayout fifthArgumentParent
            , AppCompatTextView fifthArgumentPoint
            , AppCompatTextView fifthArgumentTitle
            , LinearLayout firstArgumentParent
            , AppCompatTextView firstArgumentPoint
            , AppCompatTextView firstArgumentTitle
            , LinearLayout forthArgumentParent
            , AppCompatTextView forthArgumentPoint
            , AppCompatTextView forthArgumentTitle
            , LinearLayout secondArgumentParent
            , AppCompatTextView secondArgumentPoint
            , AppCompatTextView secondArgumentTitle
            , LinearLayout sixthArgumentParent
            , AppCompatTextView sixthArgumentPoint
            , AppCompatTextView sixthArgumentTitle
            , LinearLayout thirdArgumentParent
            , AppCompatTextView thirdArgumentPoint
            , AppCompatTextView thirdArgumentTitle
            , AppCompatTextView uploadDateText
            , LinearLayout videoArgumentsParent
            , AppCompatImageView videoThumbnailImage
            , AppCompatTextView videoTitleText
                          , AppCompatTextView waitingForRatingText
                          ) {
        // LayoutBinding receives only the root; all 23 views are held in this class's fields.
        super(null, root, 0);
        this.fifthArgumentParent = fifthArgumentParent;
        this.fifthArgumentPoint = fifthArgumentPoint;
        this.fifthArgumentTitle = fifthArgumentTitle;
        this.firstArgumentParent = firstArgumentParent;
        this.firstArgumentPoint = firstArgumentPoint;
        this.firstArgumentTitle = firstArgumentTitle;
        this.forthArgumentParent = forthArgumentParent;
        this.forthArgumentPoint = forthArgumentPoint;
        this.forthArgumentTitle = forthArgumentTitle;
        this.secondArgumentParent = secondArgumentParent;
        this.secondArgumentPoint = secondArgumentPoint;
        this.secondArgumentTitle = secondArgumentTitle;
        this.sixthArgumentParent = sixthArgumentParent;
        this.sixthArgumentPoint = sixthArgumentPoint;
        this.sixthArgumentTitle = sixthArgumentTitle;
        this.thirdArgumentParent = thirdArgumentParent;
        this.thirdArgumentPoint = thirdArgumentPoint;
        this.thirdArgumentTitle = thirdArgumentTitle;
        this.uploadDateText = uploadDateText;
        this.videoArgumentsParent = videoArgumentsParent;
        this.videoThumbnailImage = videoThumbnailImage;
        this.videoTitleText = videoTitleText;
        this.waitingForRatingText = waitingForRatingText;
    }

    public static final int sNoId = 0;

    /**
     * Always inflates R.layout.item_uploaded_video; parent and attachToParent are passed to
     * ViewBinder.inflate unchanged, so their effect is decided there.
     */
    public static VideoArgumentsBaseBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return ViewBinder.inflate(inflater, R.layout.item_uploaded_video, parent, attachToParent);
    }

    /**
     * The argument views come in threes: a LinearLayout parent and two AppCompatTextView fields
     * for the point and the title.
     */
    public final LinearLayout fifthArgumentParent;

    public final AppCompatTextView fifthArgumentPoint;

    public final AppCompatTextView fifthArgumentTitle;

    public final LinearLayout firstArgumentParent;

    public final AppCompatTextView firstArgumentPoint;

    public final AppCompatTextView firstArgumentTitle;

    public final LinearLayout forthArgumentParent;

    public final AppCompatTextView forthArgumentPoint;

    public final AppCompatTextView forthArgumentTitle;

    public final LinearLayout secondArgumentParent;

    public final AppCompatTextView secondArgumentPoint;

    public final AppCompatTextView secondArgumentTitle;

    public final LinearLayout sixthArgumentParent;

    public final AppCompatTextView sixthArgumentPoint;

    public final AppCompatTextView sixthArgumentTitle;

    public final LinearLayout thirdArgumentParent;

    public final AppCompatTextView thirdArgumentPoint;

    public final AppCompatTextView thirdArgumentTitle;

    public final AppCompatTextView uploadDateText;

    /**
     * Like the six row parents, this container is a LinearLayout.
     */
    public final LinearLayout videoArgumentsParent;

    public final AppCompatImageView videoThumbnailImage;

    public final AppCompatTextView videoTitleText;

    /**
     * This is a separate view from the six point texts, and nothing here switches between them.
     */
    public final AppCompatTextView waitingForRatingText;

}
