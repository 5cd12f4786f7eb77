/*
 * Shows a settings row whose title comes from a string resource and runs onClick when the row is
 * tapped. The listener is set anew on each bind, so a reused view runs only the current item's
 * action.
 */
package com.example.st.sudoku.ui.lists.items

import android.view.View
import androidx.annotation.StringRes
import com.example.st.sudoku.R
import com.example.st.sudoku.databinding.ItemSettingClickableBinding
import com.xwray.groupie.viewbinding.BindableItem

class SettingsClickableItem(
    @StringRes private val title: Int,
    private val onClick: () -> Unit
) : BindableItem<ItemSettingClickableBinding>() {
    override fun bind(viewBinding: ItemSettingClickableBinding, position: Int) {
        viewBinding.tvTitle.text = viewBinding.tvTitle.context.getString(title)
        viewBinding.root.setOnClickListener {
            onClick()
        }
    }

    override fun initializeViewBinding(view: View): ItemSettingClickableBinding {
        return ItemSettingClickableBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_setting_clickable
}
