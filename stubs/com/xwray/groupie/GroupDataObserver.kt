// Stand-in for com.xwray.groupie.GroupDataObserver of the Groupie library: told about item changes of
// a group, at positions within that group.
package com.xwray.groupie

interface GroupDataObserver {
    fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int)

    fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int)

    fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int)
}
