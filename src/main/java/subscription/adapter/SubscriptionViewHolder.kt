/*
 * Holds one subscription card's binding and its owning adapter for SubscriptionAdapter to use when
 * binding.
 */
package subscription.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubscriptionBindingBase

class SubscriptionViewHolder(
    val adapter: SubscriptionAdapter,
    val binding: SubscriptionBindingBase
) : RecyclerView.ViewHolder(
    binding.root
)
