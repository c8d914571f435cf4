/*
 * An empty mapper: both getDataBinder forms return null for any layout id, so any lookup that
 * reaches it ends without a binding.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;

import java.util.Collections;
import java.util.List;

import bindingcore.LayoutBinding;

/**
 * Data binding's own library mapper is not served here; it has no layouts, so it knows none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public LayoutBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public LayoutBinding getDataBinder(View[] views, int layoutId) {
        return null;
    }

    @Override
    public List collectDependencies() {
        // An empty, immutable list, so a caller looping over the dependencies does nothing.
        return Collections.emptyList();
    }
}
