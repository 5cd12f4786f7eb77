/*
 * Emits the elapsed game time. While running, it stores and emits the total about once a second;
 * otherwise it emits the stored time once.
 */
package com.example.st.sudoku.ui.game

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.isActive

private suspend fun FlowCollector<Long>.emitTimer(
    viewModel: GameViewModel,
    isRunning: Boolean
) {
    emitAll(
        if (isRunning) flow {
            // Start point shifted back by the time already played
            val initialTime = System.currentTimeMillis() - viewModel.getGameTimeUseCase()
            while (currentCoroutineContext().isActive) {
                // Elapsed time is stored time plus wall-clock time since start. For example, 5000
                // stored and 2000 passed gives 7000.
                val time = System.currentTimeMillis() - initialTime
                viewModel.setGameTimeUseCase(time)
                emit(time)
                delay(1000L)
            }
        } else flowOf(viewModel.getGameTimeUseCase())
    )
}
