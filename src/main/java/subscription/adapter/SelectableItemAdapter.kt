/*
 * Backs a RecyclerView whose rows are all one kind, fixed by the viewType given at construction: 0
 * shows SubscriptionPlan items, 1 shows PrivaVikDay items, and any other value shows PrivaVikHour
 * items. onCreateViewHolder picks the binding and holder class from that value, and
 * onBindViewHolder casts each list element to the matching model, so the list must hold only that
 * model's type. listener and selectedPosition are shared with the holders, which read them when
 * binding and clicking.
 */
package subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderTextBindingBase
import app.ui.binding.SummaryBindingBase
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.subscription.SubscriptionPlan
import com.rennevik.mypersepolis.model.privaVik.PrivaVikDay
import com.rennevik.mypersepolis.model.privaVik.PrivaVikHour
import privavik.adapter.PrivaVikDayViewHolder
import privavik.adapter.PrivaVikHourViewHolder

const val SUBSCRIPTIONS_PLANS_VIEW_TYPE = 0
const val TESTING_REQUEST_DATE_VIEW_TYPE = 1

class SelectableItemAdapter(
    private val viewType: Int,
    private val items: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Left untyped; SubscriptionAdapter sets it to the fragment, and SubscriptionPlanViewHolder
     * casts it back before calling selectPlan.
     */
    var listener: Any? = null
    /**
     * Index of the highlighted row; it starts at the first row and is rewritten by the plan holder
     * on click.
     */
    var selectedPosition = 0

    override fun getItemCount() = when (viewType) {
        SUBSCRIPTIONS_PLANS_VIEW_TYPE -> items.size
        TESTING_REQUEST_DATE_VIEW_TYPE -> items.size
        else -> items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            SUBSCRIPTIONS_PLANS_VIEW_TYPE -> {
                val item = items[position] as SubscriptionPlan
                (holder as SubscriptionPlanViewHolder).bind(item)
            }
            TESTING_REQUEST_DATE_VIEW_TYPE -> {
                val item = items[position] as PrivaVikDay
                (holder as PrivaVikDayViewHolder).setDayItem(item)
            }
            else -> {
                val item = items[position] as PrivaVikHour
                (holder as PrivaVikHourViewHolder).setHourItem(item)
            }
        }
    }

    /**
     * Chooses by this.viewType, not the parameter, since getItemViewType is not overridden and
     * RecyclerView passes 0 for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType) {
        SUBSCRIPTIONS_PLANS_VIEW_TYPE -> {
            val binding = SummaryBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            SubscriptionPlanViewHolder(this, binding)
        }
        TESTING_REQUEST_DATE_VIEW_TYPE -> {
            val binding = HeaderTextBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            PrivaVikDayViewHolder(
                this,
                binding
            )
        }
        else -> {
            val binding = HeaderTextBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            PrivaVikHourViewHolder(this, binding)
        }
    }
}
