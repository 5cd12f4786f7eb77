/*
 * Shows one radio option in a settings list and keeps its isChecked flag and the bound radio
 * button in step both ways. Setting isChecked updates the shown button while a view is bound, and
 * a check on the button calls onChecked so the owner can uncheck the other options.
 */
package com.example.st.sudoku.ui.lists.items

import android.view.View
import androidx.annotation.StringRes
import com.example.st.sudoku.R
import com.example.st.sudoku.databinding.ItemSettingOptionBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class SettingsOptionItem(
    @StringRes private val title: Int,
    private val onChecked: (SettingsOptionItem) -> Unit
) : BindableItem<ItemSettingOptionBinding>() {
    var isChecked: Boolean = false
        set(value) {
            field = value
            val radioButton = viewHolder?.binding?.radioButton
            // The button is written only when its state differs, so assigning the same value does
            // not fire its listener again.
            if (radioButton != null && radioButton.isChecked != value) {
                radioButton.isChecked = value
            }
        }
    private var viewHolder: GroupieViewHolder<ItemSettingOptionBinding>? = null

    /**
     * Holds the holder it is bound to (another item may have created it), so isChecked can reach
     * the bound view while it is shown.
     */
    override fun bind(viewHolder: GroupieViewHolder<ItemSettingOptionBinding>, position: Int) {
        this.viewHolder = viewHolder
        super.bind(viewHolder, position)
    }

    override fun bind(viewBinding: ItemSettingOptionBinding, position: Int) {
        viewBinding.tvTitle.text = viewBinding.tvTitle.context.getString(title)
        // The listener is removed first, so restoring the stored state on a reused view does not
        // call onChecked.
        viewBinding.radioButton.setOnCheckedChangeListener(null)
        viewBinding.radioButton.isChecked = isChecked
        viewBinding.radioButton.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                viewBinding.radioButton.isChecked = true
                onChecked(this)
            }
        }
        viewBinding.root.setOnClickListener {
            // A row tap goes through the isChecked setter; it turns the button on, and the
            // button's listener then calls onChecked.
            if (!isChecked) isChecked = true
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemSettingOptionBinding>) {
        super.unbind(viewHolder)
        // The stored holder is cleared only when it is the one being unbound, so a holder this
        // item now uses is kept.
        if (this.viewHolder == viewHolder) {
            this.viewHolder = null
        }
    }

    override fun initializeViewBinding(view: View): ItemSettingOptionBinding {
        return ItemSettingOptionBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_setting_option
}
