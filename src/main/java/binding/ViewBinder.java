/*
 * Static helpers that inflate a layout or set it as content, then ask the app's mapper for the
 * matching binding. The binding's type comes from the caller's T and is only checked where the
 * caller assigns the result.
 */
package binding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennevik.mypersepolis.DataBinderMapperImpl;

import bindingcore.LayoutBinding;

/**
 * Inflates a layout and hands back the binding DataBinderMapperImpl makes for it (the app's own
 * stand-in for data binding's DataBindingUtil).
 */
public class ViewBinder {
    /**
     * One mapper, created when the class loads and shared by every call.
     */
    private static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

    protected ViewBinder() {
    }

    public static <T extends LayoutBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    /**
     * bindingComponent is not used: no layout here binds through a component.
     */
    public static <T extends LayoutBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // attached, inflate returns the parent; the layout's root is its last child
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    public static <T extends LayoutBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView places the layout under android.R.id.content, so the layout's root is
        // that container's last child.
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends LayoutBinding> T bind(View root, int layoutId) {
        // If the mapper does not know the layout id it returns null, and the caller gets null.
        return (T) MAPPER.getDataBinder(root, layoutId);
    }
}
