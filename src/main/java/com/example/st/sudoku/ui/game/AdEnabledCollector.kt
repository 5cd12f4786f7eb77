/*
 * Writes each emitted Boolean into the view model state's isAdEnabled field through a copy.
 */
package com.example.st.sudoku.ui.game

import kotlinx.coroutines.flow.FlowCollector

private class AdEnabledCollector(
    private val viewModel: GameViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.updateState { it.copy(isAdEnabled = value) }
    }
}
