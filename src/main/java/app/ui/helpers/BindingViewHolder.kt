/*
 * Holds a list item binding and hands its root view to BaseViewHolder.
 */
package app.ui.helpers

import bindings.ListItemBinding
import recycler.BaseViewHolder

class BindingViewHolder(val binding: ListItemBinding) : BaseViewHolder(binding.root)
