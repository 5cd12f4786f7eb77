/*
 * Passes every emitted cell grid to the view model's checkHideUsedNumbers, once per emission,
 * without filtering.
 */
package com.example.st.sudoku.ui.game

import com.example.st.sudoku.data.models.CellGrid

import kotlinx.coroutines.flow.FlowCollector

private class CellGridCollector(
    private val viewModel: GameViewModel
) : FlowCollector<CellGrid> {
    override suspend fun emit(value: CellGrid) {
        viewModel.checkHideUsedNumbers(value)
    }
}
