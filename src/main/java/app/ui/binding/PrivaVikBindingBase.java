/*
 * Holds the testing request screen's views as final fields assigned once in the constructor: two
 * recycler lists, the back button, two progress bars, the submit button and the scroll view. The
 * constructor passes a null component, the root and zero to LayoutBinding. inflate hands the
 * fragment_testing_request layout to ViewBinder with the caller's parent and attach flag, and
 * returns the result as this base type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rennevik.mypersepolis.R;

import binding.ViewBinder;
import bindingcore.LayoutBinding;

public abstract class PrivaVikBindingBase extends LayoutBinding {
    public PrivaVikBindingBase(View root,
                                        RecyclerView availableDaysRecycler, RecyclerView availableHoursRecycler, Button backButton, ProgressBar loadingProgressBar, MaterialButton submitButton, ProgressBar submitLoadingProgressBar, NestedScrollView requestPageScroll
    ) {
        super(null, root, 0);
        this.availableDaysRecycler = availableDaysRecycler;
        this.availableHoursRecycler = availableHoursRecycler;
        this.backButton = backButton;
        this.loadingProgressBar = loadingProgressBar;
        this.submitButton = submitButton;
        this.submitLoadingProgressBar = submitLoadingProgressBar;
        this.requestPageScroll = requestPageScroll;
    }
    public static final int DEFAULT_FLAGS = 0;
    public final RecyclerView availableDaysRecycler;
    public final RecyclerView availableHoursRecycler;
    public final Button backButton;
    public final ProgressBar loadingProgressBar;
    public final MaterialButton submitButton;
    public final ProgressBar submitLoadingProgressBar;
    public final NestedScrollView requestPageScroll;

    /**
     * Unlike the inflate helpers for the payment, profile and verification layouts, this one lets
     * the caller supply the parent and the attach flag.
     */
    public static PrivaVikBindingBase inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return ViewBinder.inflate(inflater, R.layout.fragment_testing_request, parent, attachToParent);
    }
}
