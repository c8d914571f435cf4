/*
 * Holds the back button, scroll view, characteristics list, save button and both progress bars as
 * final fields assigned once. The constructor passes a null component, the root and zero to
 * LayoutBinding. inflate hands fragment_further_information to ViewBinder with no parent and
 * false, returning the result as this base type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import binding.ViewBinder;
import bindingcore.LayoutBinding;
import com.rennevik.mypersepolis.R;

public abstract class UserProfileBindingBase extends LayoutBinding {
    /**
     * The two ProgressBar parameters differ only by position: loadingProgressbar is third and
     * saveChangesLoadingProgressbar fifth. The subclass matches slots 8 and 7 to them, so swapping
     * them would exchange the two bars.
     */
    public UserProfileBindingBase(View root,
                                     Button backButton, NestedScrollView furtherInformationScrollView, ProgressBar loadingProgressbar, MaterialButton saveChangesButton, ProgressBar saveChangesLoadingProgressbar, RecyclerView userCharacteristicsRecycler
    ) {
        super(null, root, 0);
        this.backButton = backButton;
        this.furtherInformationScrollView = furtherInformationScrollView;
        this.loadingProgressbar = loadingProgressbar;
        this.saveChangesButton = saveChangesButton;
        this.saveChangesLoadingProgressbar = saveChangesLoadingProgressbar;
        this.userCharacteristicsRecycler = userCharacteristicsRecycler;
    }
    public static final int DEFAULT_FLAGS = 0;
    public final Button backButton;
    public final NestedScrollView furtherInformationScrollView;
    public final ProgressBar loadingProgressbar;
    public final MaterialButton saveChangesButton;
    public final ProgressBar saveChangesLoadingProgressbar;
    public final RecyclerView userCharacteristicsRecycler;

    public static UserProfileBindingBase inflate(LayoutInflater inflater) {
        return ViewBinder.inflate(inflater, R.layout.fragment_further_information, null, false);
    }
}
