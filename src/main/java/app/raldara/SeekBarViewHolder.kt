/*
 * Keeps a seek bar row's binding and the adapter that created it.
 */
package app.raldara

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SeekBarItemBaseBinding

class SeekBarViewHolder(
    val adapter: UserCharacteristicAdapter,
    val binding: SeekBarItemBaseBinding
) : RecyclerView.ViewHolder(binding.root)
