/*
 * Keeps a yes/no row's binding, its adapter and whether yes is currently chosen.
 */
package app.raldara

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConfirmDialogBindingBase

class TrueFalseViewHolder(
    val adapter: UserCharacteristicAdapter,
    val binding: ConfirmDialogBindingBase
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set from the stored status on bind, and flipped by InjuryButtonClickListener on each real
     * change.
     */
    var selected = false
}
