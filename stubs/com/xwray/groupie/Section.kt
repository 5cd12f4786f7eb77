// Stand-in for com.xwray.groupie.Section of the Groupie library: a group made of child groups, whose
// contents can be replaced.
package com.xwray.groupie

/**
 * Flattens its child groups into one run of rows and passes each child's changes on, shifted by
 * that child's offset.
 */
class Section : Group, GroupDataObserver {
    private val children = ArrayList<Group>()
    private val observers = ArrayList<GroupDataObserver>()

    /** Replaces the children; rows at the positions of both lists are rebound, the rest inserted or removed. */
    fun update(groups: Collection<Group>) {
        // Groupie's Section diffs the old and new items with DiffUtil; here, 3 rows replaced by 5
        // always give changed 0-2 and inserted 3-4, whatever the items are.
        val oldCount = getItemCount()
        children.forEach { it.unregisterGroupDataObserver(this) }
        children.clear()
        children += groups
        children.forEach { it.registerGroupDataObserver(this) }
        val newCount = getItemCount()
        val kept = minOf(oldCount, newCount)
        if (kept > 0) observers.forEach { it.onItemRangeChanged(this, 0, kept) }
        if (newCount > kept) observers.forEach { it.onItemRangeInserted(this, kept, newCount - kept) }
        if (oldCount > kept) observers.forEach { it.onItemRangeRemoved(this, kept, oldCount - kept) }
    }

    override fun getItemCount(): Int = children.sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item<*> {
        var start = 0
        for (child in children) {
            val count = child.getItemCount()
            if (position < start + count) return child.getItem(position - start)
            start += count
        }
        throw IndexOutOfBoundsException("Position $position, section has $start items")
    }

    override fun getPosition(item: Item<*>): Int {
        var start = 0
        for (child in children) {
            val position = child.getPosition(item)
            if (position >= 0) return start + position
            start += child.getItemCount()
        }
        return -1
    }

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        observers += groupDataObserver
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        observers -= groupDataObserver
    }

    override fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int) {
        observers.forEach { it.onItemRangeChanged(this, offsetOf(group) + positionStart, itemCount) }
    }

    override fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int) {
        observers.forEach { it.onItemRangeInserted(this, offsetOf(group) + positionStart, itemCount) }
    }

    override fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int) {
        observers.forEach { it.onItemRangeRemoved(this, offsetOf(group) + positionStart, itemCount) }
    }

    private fun offsetOf(group: Group): Int = children.takeWhile { it !== group }.sumOf { it.getItemCount() }
}
