/*
 * Binds each Subscription to a card showing its name, a type-dependent title background, a nested
 * list of its plans and an activation button. For every card with plans, it builds a
 * SelectableItemAdapter in plan mode, points that adapter's listener at the fragment and
 * preselects a plan, reporting it to the fragment through selectPlan. The activation button gets a
 * SubscriptionClickListener, which reads this adapter's listener on click and does nothing while
 * it is null.
 */
package subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubscriptionBindingBase
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.subscription.Subscription
import com.rennevik.mypersepolis.presentation.view.fragment.menu.subscription.SubscriptionManagementFragment
import subscription.host.SubscriptionManagementHost

class SubscriptionAdapter(
    private val fragment: SubscriptionManagementFragment,
    private val subscriptions: ArrayList<Subscription>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: SubscriptionManagementHost? = null

    override fun getItemCount() = subscriptions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = subscriptions[position]
        val viewHolder = holder as SubscriptionViewHolder

        // A null name leaves whatever title text the recycled card last showed.
        item.name?.let {
            viewHolder.binding.titleText.text = it
        }

        // Type 1 is a service subscription, any other type is educational
        item.type?.let {
            viewHolder.binding.titleParent.setBackgroundResource(
                if (it.toInt() == 1) R.drawable.service_subscription_title_background
                else R.drawable.educational_subscription_title_background
            )
        }

        item.subscriptionPlans?.let {
            viewHolder.binding.plansRecycler.layoutManager = LinearLayoutManager(
                viewHolder.itemView.context
            )
            // A new nested adapter on every bind; a rebound card (e.g. after scrolling) keeps the
            // plan the fragment already holds for this type, else the first plan.
            val adapter = SelectableItemAdapter(
                SUBSCRIPTIONS_PLANS_VIEW_TYPE,
                it
            )
            adapter.listener = fragment
            // For plans [A, B, C] where the fragment holds B, this gives 1; a plan not in the list
            // gives -1, which is raised to 0.
            adapter.selectedPosition =
                it.indexOf(if (item.type == 1) fragment.standardPlan else fragment.premiumPlan).coerceAtLeast(0)
            // An empty plan list selects nothing.
            it.getOrNull(adapter.selectedPosition)?.let(fragment::selectPlan)
            viewHolder.binding.plansRecycler.adapter = adapter
        }

        // The click listener keeps the raw type, and it acts only for 1 and 2.
        item.type?.let {
            viewHolder.binding.activationButton.setOnClickListener(
                SubscriptionClickListener(
                    viewHolder.adapter,
                    it.toInt()
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubscriptionViewHolder(
        this,
        SubscriptionBindingBase.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    )
}
