/*
 * Abstract binding base for the subscription management screen, keeping a button, progress bar,
 * scroll view and recycler view. The static inflate method builds it from the
 * fragment_subscription_managment layout through ViewBinder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevik.mypersepolis.R;

import binding.ViewBinder;
import databinding.BaseBinding;

public abstract class SubscriptionsBaseBinding extends BaseBinding {

    public final Button button;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;

    public SubscriptionsBaseBinding(View root
        , Button button
        , ProgressBar progressBar
        , NestedScrollView scrollView
        , RecyclerView recyclerView
    ) {
        super(null, root, 0);
        this.button = button;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    /**
     * Passes the inflater, parent and attach flag to ViewBinder unchanged, together with the fixed
     * subscription layout ID.
     */
    public static SubscriptionsBaseBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return ViewBinder.inflate(inflater, R.layout.fragment_subscription_managment, parent,
                attachToParent);
    }
}
