/*
 * Holds the download button as a final field set once. It passes a null component, the root and
 * zero to LayoutBinding.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import bindingcore.LayoutBinding;

public abstract class DownloadVersionBindingBase extends LayoutBinding {
    public DownloadVersionBindingBase(View root,
                                         MaterialButton downloadLatestVersionButton
    ) {
        super(null, root, 0);
        this.downloadLatestVersionButton = downloadLatestVersionButton;
    }
    public static final int DEFAULT_FLAGS = 0;
    public final MaterialButton downloadLatestVersionButton;
}
