/*
 * Maps game states to their cell grids, emitting one grid per upstream state, so repeated
 * identical grids are not dropped.
 */
package com.example.st.sudoku.ui.game

import com.example.st.sudoku.data.models.CellGrid

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CellGridMapFlow(
    private val upstream: Flow<GameState>
) : Flow<CellGrid> {
    override suspend fun collect(collector: FlowCollector<CellGrid>) {
        upstream.collect { state -> collector.emit(state.cellGrid) }
    }
}
