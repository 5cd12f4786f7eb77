/*
 * Border widths from 1 dp between cells to 3 dp at the outer edge, and colours read from
 * SudokuTheme during composition.
 */
package com.bravelin.game.board

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.milatia.sudoku.component.ui.theme.SudokuTheme

object BoardDefaults {
    val cellBorderThickness: Dp = 1.dp
    val blockBorderThickness: Dp = 2.dp
    val outerBorderThickness: Dp = 3.dp

    @Composable
    fun boardColors(): BoardColors = SudokuTheme.colors
}
