/*
 * Shows an on/off setting as a row with a title, an optional description and a switch. Each toggle
 * is written into the Setting.Switch and reported through onEnabledChange.
 */
package com.example.st.sudoku.ui.lists.items

import android.view.View
import androidx.core.view.isVisible
import com.example.st.sudoku.R
import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.databinding.ItemSettingSwitchBinding
import com.xwray.groupie.viewbinding.BindableItem

class SettingsSwitchItem(
    private val setting: Setting.Switch,
    private val onEnabledChange: (Setting) -> Unit
) : BindableItem<ItemSettingSwitchBinding>(setting.javaClass.hashCode().toLong()) {
    override fun bind(viewBinding: ItemSettingSwitchBinding, position: Int) {
        viewBinding.tvTitle.text = viewBinding.tvTitle.context.getString(setting.title)
        viewBinding.tvDescription.isVisible = setting.description != null
        viewBinding.tvDescription.text =
            setting.description?.let { viewBinding.tvDescription.context.getString(it) }
        // Removing the listener before restoring isEnabled keeps a bind from reporting a change
        // the user did not make.
        viewBinding.switchSettingEnabled.setOnCheckedChangeListener(null)
        viewBinding.switchSettingEnabled.isChecked = setting.isEnabled
        viewBinding.switchSettingEnabled.setOnCheckedChangeListener { _, checked ->
            setting.isEnabled = checked
            onEnabledChange(setting)
        }
        viewBinding.root.setOnClickListener {
            // A row tap flips the switch, which then reports through the same listener as a direct
            // toggle.
            viewBinding.switchSettingEnabled.apply { isChecked = !isChecked }
        }
    }

    override fun initializeViewBinding(view: View): ItemSettingSwitchBinding {
        return ItemSettingSwitchBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_setting_switch
}
