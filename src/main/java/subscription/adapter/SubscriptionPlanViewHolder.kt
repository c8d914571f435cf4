/*
 * Shows one subscription plan row with its name, formatted price and a selected or unselected
 * look, and makes the whole row clickable. bind compares the row's position with the owning
 * adapter's selectedPosition. onClick moves that value, rebinds the affected rows and reports the
 * plan to the fragment held as the adapter's listener.
 */
package subscription.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryBindingBase
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.subscription.SubscriptionPlan
import com.rennevik.mypersepolis.presentation.view.fragment.menu.subscription.SubscriptionManagementFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class SubscriptionPlanViewHolder(
    private val adapter: SelectableItemAdapter,
    private val binding: SummaryBindingBase
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    private var plan: SubscriptionPlan? = null

    init {
        binding.root.setOnClickListener(this)
    }

    fun bind(subscriptionPlan: SubscriptionPlan) {
        plan = subscriptionPlan

        plan?.name?.let {
            binding.nameText.text = it
        }

        plan?.price?.let { price ->
            // Price is shown with Persian locale grouping and a currency suffix
            val symbols = DecimalFormatSymbols.getInstance(Locale("fa", "IR"))
            symbols.groupingSeparator = ','
            // The pattern groups digits in threes with the comma set above, rounds away any
            // fraction and appends the fixed suffix.
            binding.priceText.text =
                DecimalFormat("#,### \u062a\u0648\u0645\u0627\u0646", symbols).format(price.toDouble())
        }

        if (adapter.selectedPosition == layoutPosition) {
            binding.selectedLabelText.visibility = View.VISIBLE
            binding.planContainer.setBackgroundResource(R.drawable.selected_subscription_plan_background)
        } else {
            binding.selectedLabelText.visibility = View.GONE
            binding.planContainer.setBackgroundResource(R.drawable.unselected_subscription_plan_background)
        }
    }

    override fun onClick(view: View) {
        val position = absoluteAdapterPosition

        // -1 is RecyclerView.NO_POSITION, so clicks on a row without a current position are
        // ignored.
        if (position != -1) {
            val previousPosition = adapter.selectedPosition
            adapter.selectedPosition = position
            // Notifying both the old and new positions rebinds them, so the old row loses its
            // highlight and the new one gains it; clicking the already selected row notifies the
            // same position twice.
            adapter.notifyItemChanged(previousPosition)
            adapter.notifyItemChanged(adapter.selectedPosition)

            if (plan != null)
                (adapter.listener as SubscriptionManagementFragment?)?.selectPlan(plan!!)
        }
    }
}
