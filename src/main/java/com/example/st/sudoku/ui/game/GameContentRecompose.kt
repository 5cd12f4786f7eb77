/*
 * Wraps one call to GameContent in an object that can be invoked as a composable lambda. The ten
 * constructor arguments are stored unchanged, and each invocation forwards them in the same order.
 */
package com.example.st.sudoku.ui.game

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravelin.game.board.SudokuBoardState

// Calls GameContent again with the captured arguments when its scope recomposes.
class GameContentRecompose(
    private val modifier: Modifier,
    private val gameState: GameState,
    private val boardState: SudokuBoardState,
    private val content: @Composable () -> Unit,
    private val onBackClick: () -> Unit,
    private val onPauseClick: () -> Unit,
    private val onAchievementsClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onStatisticClick: () -> Unit,
    private val onCellClick: (Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match GameContent's parameter list;
        // reordering either side silently swaps same-typed callbacks.
        GameContent(
            modifier,
            gameState,
            boardState,
            content,
            onBackClick,
            onPauseClick,
            onAchievementsClick,
            onSettingsClick,
            onStatisticClick,
            onCellClick,
        )
    }
}
