/*
 * Keeps a spinner row's binding and the adapter its selection listener reports through.
 */
package app.raldara

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpinnerItemBaseBinding

class SpinnerViewHolder(
    val adapter: UserCharacteristicAdapter,
    val binding: SpinnerItemBaseBinding
) : RecyclerView.ViewHolder(binding.root)
