/*
 * Shows one optional setting as a single-choice list: a header item followed by one radio item per
 * option title. Checking an option unchecks the others, writes the matching value into the setting
 * and reports it through onOptionChange. Observers registered on the group are passed on to the
 * header and every option item.
 */
package com.example.st.sudoku.ui.lists.groups

import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.ui.lists.items.SettingsOptionHeaderItem
import com.example.st.sudoku.ui.lists.items.SettingsOptionItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupDataObserver
import com.xwray.groupie.Item

class SettingOptionsGroup<T>(
    setting: Setting.Optional<T>,
    private val onOptionChange: (Setting) -> Unit
) : Group {
    /**
     * Runs when an item becomes checked; getPosition maps it back to an option index, so position
     * 2 selects optionValues[1]. An item not in the group gives -1 and selects nothing.
     */
    private val onOptionChecked: (SettingsOptionItem) -> Unit = { optionItem ->
        options.forEach {
            if (it != optionItem && it.isChecked) it.isChecked = false
        }
        // Position 0 is the header, so options start at 1
        val index = getPosition(optionItem)
        if (index > 0) {
            setting.selectedOption = setting.optionValues[index - 1]
            onOptionChange(setting)
        }
    }

    private val header = SettingsOptionHeaderItem(setting.title, setting.description)

    private val options = setting.optionTitles.mapIndexed { i, title ->
        SettingsOptionItem(title, onOptionChecked).apply {
            // Titles and values are paired by index, and the option whose value equals
            // selectedOption starts checked.
            isChecked = setting.optionValues[i] == setting.selectedOption
        }
    }

    private val groupDataObservers = ArrayList<GroupDataObserver>()

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        // A repeat registration returns early, so child items are not registered twice with the
        // same observer.
        if (groupDataObservers.contains(groupDataObserver)) return
        if (groupDataObservers.add(groupDataObserver)) {
            header.registerGroupDataObserver(groupDataObserver)
            options.forEach { it.registerGroupDataObserver(groupDataObserver) }
        }
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        if (groupDataObservers.remove(groupDataObserver)) {
            header.unregisterGroupDataObserver(groupDataObserver)
            options.forEach { it.unregisterGroupDataObserver(groupDataObserver) }
        }
    }

    override fun getItemCount(): Int = options.size + 1

    override fun getItem(position: Int): Item<*> {
        return if (position == 0) header else options[position - 1]
    }

    override fun getPosition(item: Item<*>): Int {
        return if (item == header) 0
        else options.indexOf(item).let { if (it >= 0) it + 1 else -1 }
    }
}
