/*
 * Inverts each paused flag into the state's isTimerRunning, so true sets running to false.
 */
package com.example.st.sudoku.ui.game

import kotlinx.coroutines.flow.FlowCollector

private class PausedCollector(
    private val viewModel: GameViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.updateState { it.copy(isTimerRunning = !value) }
    }
}
