package app.raldara

import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextInputItemBaseBinding

/**
 * Holds the adapter so the text watcher made in binding can reach the host listener.
 */
class TextInputViewHolder(
    val adapter: UserCharacteristicAdapter,
    val binding: TextInputItemBaseBinding
) : RecyclerView.ViewHolder(binding.root) {
    /** The watcher bound with the current item, removed when the holder is bound again. */
    var watcher: TextWatcher? = null
}
