// Stand-in for com.xwray.groupie.viewbinding.GroupieViewHolder of the Groupie library: a view holder
// that carries the view binding of its row.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

class GroupieViewHolder<T : ViewBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)
