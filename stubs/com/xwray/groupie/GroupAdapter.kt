// Stand-in for com.xwray.groupie.GroupAdapter of the Groupie library: a RecyclerView adapter over a
// list of groups, whose rows are the groups' items in order; an item's layout is its view type.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the items of its groups in order, inflates each view type as a layout, and passes group
 * changes on at the group's offset; unlike Groupie's GroupAdapter, it does not override getItemId,
 * so RecyclerView's default applies instead of the item's id.
 */
open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>(), GroupDataObserver {
    private val groups = ArrayList<Group>()
    private var lastItemForViewType: Item<*>? = null

    fun add(group: Group) {
        val start = itemCount
        groups += group
        group.registerGroupDataObserver(this)
        notifyItemRangeInserted(start, group.getItemCount())
    }

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    fun getItem(position: Int): Item<*> {
        var start = 0
        for (group in groups) {
            val count = group.getItemCount()
            if (position < start + count) return group.getItem(position - start)
            start += count
        }
        throw IndexOutOfBoundsException("Position $position, adapter has $start items")
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        lastItemForViewType = item
        return item.getLayout()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // RecyclerView asks for the view type of a position just before it creates a holder for it.
        val item = lastItemForViewType?.takeIf { it.getLayout() == viewType }
            ?: (0 until itemCount).map { getItem(it) }.first { it.getLayout() == viewType }
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return item.createViewHolder(itemView) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) as Item<VH>
        holder.item = item
        item.bind(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: VH) {
        (holder.item as Item<VH>?)?.unbind(holder)
    }

    override fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeChanged(offsetOf(group) + positionStart, itemCount)
    }

    override fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeInserted(offsetOf(group) + positionStart, itemCount)
    }

    override fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeRemoved(offsetOf(group) + positionStart, itemCount)
    }

    private fun offsetOf(group: Group): Int = groups.takeWhile { it !== group }.sumOf { it.getItemCount() }
}
