/*
 * Shows the title and optional description above a group of setting options, both read from string
 * resources.
 */
package com.example.st.sudoku.ui.lists.items

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.example.st.sudoku.R
import com.example.st.sudoku.databinding.ItemSettingOptionHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class SettingsOptionHeaderItem(
    @StringRes private val title: Int,
    @StringRes private val description: Int?,
) : BindableItem<ItemSettingOptionHeaderBinding>() {
    override fun bind(viewBinding: ItemSettingOptionHeaderBinding, position: Int) {
        viewBinding.tvTitle.text = viewBinding.tvTitle.context.getString(title)
        // A null description hides its view and sets its text to null, so a reused view keeps no
        // description from an earlier bind.
        viewBinding.tvDescription.isVisible = description != null
        viewBinding.tvDescription.text =
            description?.let { viewBinding.tvDescription.context.getString(it) }
    }

    override fun initializeViewBinding(view: View): ItemSettingOptionHeaderBinding {
        return ItemSettingOptionHeaderBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_setting_option_header
}
