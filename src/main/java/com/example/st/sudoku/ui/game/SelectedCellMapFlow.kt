/*
 * Maps each game state to the cell whose id equals selectedCell. It emits null when no cell
 * matches, including when the grid has no cells.
 */
package com.example.st.sudoku.ui.game

import com.example.st.sudoku.data.models.Cell

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SelectedCellMapFlow(
    private val upstream: Flow<GameState>
) : Flow<Cell?> {
    override suspend fun collect(collector: FlowCollector<Cell?>) {
        upstream.collect { state ->
            collector.emit(state.cellGrid.cells.find { it.id == state.selectedCell })
        }
    }
}
