// Stand-in for com.xwray.groupie.GroupieViewHolder of the Groupie library: the RecyclerView view
// holder of an item, which knows the item bound to it.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    var item: Item<*>? = null
        internal set
}
