/*
 * Holds two compile-time constants used by the sudoku cell code.
 */
package com.bravelin.game.board

object SudokuCellDefaults {
   const val ValueSizeFactor = 0.75f
   const val HintGridSize = 3
}
