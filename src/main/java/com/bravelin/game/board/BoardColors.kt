package com.bravelin.game.board

import androidx.compose.ui.graphics.Color

/**
 * The colours the board draws with: cell backgrounds by state, grid lines and text.
 */
interface BoardColors {
    /**
     * BoardDefaults.boardColors() returns SudokuTheme.colors as this interface.
     */
    val boardBackgroundNormal: Color
    val boardBackgroundSelected: Color
    val boardBackgroundHighlighted: Color
    val boardBackgroundHighlightAnimation: Color
    val boardBackgroundSameValue: Color
    val boardBackgroundSameValueWrong: Color
    val boardBorderColor: Color
    val boardLineColor: Color
    val boardTextNormal: Color
    val boardTextReadOnly: Color
    val boardTextNote: Color
    val boardTextWrong: Color
}
