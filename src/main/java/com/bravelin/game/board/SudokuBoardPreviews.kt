/*
 * Holds a preview entry point that composes an empty board with padding and a freshly remembered
 * board state.
 */
package com.bravelin.game.board

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bravelin.game.board.models.SudokuBoardData

internal object SudokuBoardPreviews {
    // Empty board with default settings and a no-op cell callback
    internal var emptyBoard: @Composable () -> Unit = {
        SudokuBoard(
            SudokuBoardData.empty(),
            rememberSudokuBoardState(),
            Modifier.padding(16.dp),
            onCellSelected = {}
        )
    }
}
