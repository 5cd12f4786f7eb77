/*
 * Stores each emitted time, which may be null, into the state's gameTime field through a copy.
 */
package com.example.st.sudoku.ui.game

import kotlinx.coroutines.flow.FlowCollector

private class TimeCollector(
    private val viewModel: GameViewModel
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        viewModel.updateState { it.copy(gameTime = value) }
    }
}
