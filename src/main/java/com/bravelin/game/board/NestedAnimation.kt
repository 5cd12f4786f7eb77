/*
 * Provides two Modifier extensions that attach animation node elements. One goes on each cell with
 * its id and resting background, and one goes on the board with the shared board state and a
 * highlight color.
 */
package com.bravelin.game.board

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.milatia.sudoku.component.ui.theme.SudokuTheme

/**
 * The default color is read from SudokuTheme.colors, so this must be called during composition.
 */
@Composable
internal fun Modifier.animatedCell(
    cellId: Int,
    unhighlightedBackgroundColor: Color = SudokuTheme.colors.boardBackgroundNormal
): Modifier = then(CellAnimationNodeElement(cellId, unhighlightedBackgroundColor))

/**
 * Passes boardState into the node element so its animation calls can reach the cells.
 */
@Composable
internal fun Modifier.cellAnimator(
    boardState: SudokuBoardState,
    highlightColor: Color = SudokuTheme.colors.boardBackgroundHighlightAnimation
): Modifier =
    then(CellAnimatorNodeElement(boardState, highlightColor))
