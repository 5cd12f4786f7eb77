// Stand-in for com.xwray.groupie.viewbinding.BindableItem of the Groupie library: an item whose row
// is bound through a view binding made from the row's view.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

abstract class BindableItem<T : ViewBinding> : Item<GroupieViewHolder<T>> {
    constructor() : super()

    constructor(id: Long) : super(id)

    abstract fun initializeViewBinding(view: View): T

    abstract fun bind(viewBinding: T, position: Int)

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> = GroupieViewHolder(initializeViewBinding(itemView))

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) {
        bind(viewHolder.binding, position)
    }
}
