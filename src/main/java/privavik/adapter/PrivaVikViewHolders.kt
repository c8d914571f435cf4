package privavik.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderTextBindingBase
import com.rennevik.mypersepolis.R
import com.rennevik.mypersepolis.model.privaVik.PrivaVikDay
import com.rennevik.mypersepolis.model.privaVik.PrivaVikHour
import privavik.PrivaVikDayListener
import privavik.PrivaVikHourListener
import subscription.adapter.SelectableItemAdapter

/**
 * A row of a selectable PrivaVik list: shows its item's text, is highlighted while it is the
 * adapter's selectedPosition and, when tapped, becomes the selection and hands its item to onSelect.
 */
abstract class PrivaVikItemViewHolder<T : Any>(
    private val adapter: SelectableItemAdapter,
    private val binding: HeaderTextBindingBase
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    private var item: T? = null

    init {
        binding.root.setOnClickListener(this)
    }

    protected abstract fun onSelect(listener: Any?, item: T)

    protected fun bind(item: T, text: String?) {
        this.item = item
        binding.pageTitle.text = text
        val selected = adapter.selectedPosition == layoutPosition
        binding.root.isSelected = selected
        binding.root.setBackgroundResource(
            if (selected) R.drawable.selected_subscription_plan_background
            else R.drawable.unselected_subscription_plan_background
        )
    }

    override fun onClick(view: View) {
        val position = absoluteAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val previousPosition = adapter.selectedPosition
            adapter.selectedPosition = position
            adapter.notifyItemChanged(previousPosition)
            adapter.notifyItemChanged(position)
            item?.let { onSelect(adapter.listener, it) }
        }
    }
}

class PrivaVikDayViewHolder(adapter: SelectableItemAdapter, binding: HeaderTextBindingBase) :
    PrivaVikItemViewHolder<PrivaVikDay>(adapter, binding) {
    fun setDayItem(day: PrivaVikDay) = bind(day, day.date)

    override fun onSelect(listener: Any?, item: PrivaVikDay) {
        (listener as PrivaVikDayListener?)?.selectDay(item)
    }
}

class PrivaVikHourViewHolder(adapter: SelectableItemAdapter, binding: HeaderTextBindingBase) :
    PrivaVikItemViewHolder<PrivaVikHour>(adapter, binding) {
    fun setHourItem(hour: PrivaVikHour) = bind(hour, hour.time)

    override fun onSelect(listener: Any?, item: PrivaVikHour) {
        (listener as PrivaVikHourListener?)?.selectHour(item)
    }
}
