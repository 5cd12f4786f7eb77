/*
 * Saves each emitted cell's row and column to game preferences as two separate values, with the
 * row written before the column.
 */
package com.example.st.sudoku.ui.game

import com.example.st.sudoku.data.models.Cell

import kotlinx.coroutines.flow.FlowCollector

private class SelectedCellCollector(
    private val viewModel: GameViewModel
) : FlowCollector<Cell> {
    override suspend fun emit(value: Cell) {
        viewModel.gamePreferences.apply {
            setSelectedCellRow(value.row)
            setSelectedCellColumn(value.col)
        }
    }
}
