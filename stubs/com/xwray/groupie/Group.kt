// Stand-in for com.xwray.groupie.Group of the Groupie library: a run of adapter items, which tells its
// observers about changes.
package com.xwray.groupie

interface Group {
    fun getItemCount(): Int

    fun getItem(position: Int): Item<*>

    fun getPosition(item: Item<*>): Int

    fun registerGroupDataObserver(groupDataObserver: GroupDataObserver)

    fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver)
}
