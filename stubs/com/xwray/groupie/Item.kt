// Stand-in for com.xwray.groupie.Item of the Groupie library: one adapter row, a group of one item,
// with its layout and view holder.
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes

abstract class Item<VH : GroupieViewHolder>(val id: Long) : Group {
    private val observers = ArrayList<GroupDataObserver>()

    /**
     * This counter is a plain field, whereas Groupie hands out these negative ids from an atomic
     * counter.
     */
    constructor() : this(nextId--)

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun createViewHolder(itemView: View): VH

    abstract fun bind(viewHolder: VH, position: Int)

    open fun unbind(viewHolder: VH) {
        viewHolder.item = null
    }

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item<*> {
        if (position != 0) throw IndexOutOfBoundsException("Item has only one position, asked for $position")
        return this
    }

    override fun getPosition(item: Item<*>): Int = if (item === this) 0 else -1

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        observers += groupDataObserver
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        observers -= groupDataObserver
    }

    private companion object {
        // Items without an id get distinct negative ones.
        var nextId = -1L
    }
}
