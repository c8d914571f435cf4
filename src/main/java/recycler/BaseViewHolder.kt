package recycler

typealias BaseViewHolder = androidx.recyclerview.widget.RecyclerView.ViewHolder
