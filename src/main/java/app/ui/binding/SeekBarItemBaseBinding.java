/*
 * Abstract holder for the eight typed views of a seek-bar item. A subclass casts the views, and
 * the constructor copies each one unchanged, with no null checks, into a public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import bindingcore.LayoutBinding;

public abstract class SeekBarItemBaseBinding extends LayoutBinding {

    public SeekBarItemBaseBinding(View root,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView valueText,
            AppCompatImageView iconImage,
            AppCompatTextView minLabel,
            AppCompatTextView maxLabel,
            AppCompatSeekBar seekBar,
            AppCompatTextView currentValueText) {
        // LayoutBinding receives only the root; the eight views are kept only in this class's
        // fields.
        super(null, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.seekBar = seekBar;
        this.currentValueText = currentValueText;
    }

    public static final int sNoId = 0;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView valueText;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView minLabel;

    public final AppCompatTextView maxLabel;

    /**
     * The progress on seekBar and the text in currentValueText are separate views, and nothing
     * here links them, so a caller that changes one must update the other.
     */
    public final AppCompatSeekBar seekBar;

    public final AppCompatTextView currentValueText;

}
