/*
 * Compose theme for the board. Two fixed BoardColors sets, light and dark, are handed down through
 * LocalSudokuColors next to Material's colours. The SudokuTheme function picks both by one
 * darkTheme flag, and the SudokuTheme object lets composables read the set provided by the nearest
 * enclosing call.
 */
package com.milatia.sudoku.component.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.bravelin.game.board.BoardColors
import com.bravelin.game.board.DefaultBoardColor

private val LightBoardColors: BoardColors = DefaultBoardColor(
    boardBackgroundNormal = Color(0xFFFFFFFF),
    boardBackgroundSelected = Color(0xFFA5D2F8),
    boardBackgroundHighlighted = Color(0xFFE3EEF9),
    boardBackgroundHighlightAnimation = Color(0xFF7FB8EC),
    boardBackgroundSameValue = Color(0xFFC9D6F2),
    boardBackgroundSameValueWrong = Color(0xFFF7C6C6),
    boardBorderColor = Color(0xFF34495E),
    boardLineColor = Color(0xFFB0BEC5),
    boardTextNormal = Color(0xFF1565C0),
    boardTextReadOnly = Color(0xFF212121),
    boardTextNote = Color(0xFF616161),
    boardTextWrong = Color(0xFFD32F2F)
)

private val DarkBoardColors: BoardColors = DefaultBoardColor(
    boardBackgroundNormal = Color(0xFF1E1E1E),
    boardBackgroundSelected = Color(0xFF2E5A88),
    boardBackgroundHighlighted = Color(0xFF2A3440),
    boardBackgroundHighlightAnimation = Color(0xFF4A7FB5),
    boardBackgroundSameValue = Color(0xFF3A4A6B),
    boardBackgroundSameValueWrong = Color(0xFF6B2E2E),
    boardBorderColor = Color(0xFFB0BEC5),
    boardLineColor = Color(0xFF455A64),
    boardTextNormal = Color(0xFF90CAF9),
    boardTextReadOnly = Color(0xFFEEEEEE),
    boardTextNote = Color(0xFFBDBDBD),
    boardTextWrong = Color(0xFFEF9A9A)
)

/**
 * Composables outside any SudokuTheme call get the light set. Because the local is static, a
 * change of the provided value recomposes all content below it rather than only its readers; this
 * costs little here, since the value only switches with darkTheme.
 */
private val LocalSudokuColors = staticCompositionLocalOf { LightBoardColors }

/**
 * The app's Compose theme: Material colours and the board colours for the current night mode.
 */
@Composable
fun SudokuTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The board colours and the Material colours follow the same flag, so passing darkTheme
    // explicitly overrides the system setting for both.
    CompositionLocalProvider(LocalSudokuColors provides if (darkTheme) DarkBoardColors else LightBoardColors) {
        MaterialTheme(
            colors = if (darkTheme) darkColors() else lightColors(),
            content = content
        )
    }
}

object SudokuTheme {
    /**
     * The getter only reads the local, so it is marked read-only and calls skip the group
     * bookkeeping that a regular composable needs.
     */
    val colors: BoardColors
        @Composable
        @ReadOnlyComposable
        get() = LocalSudokuColors.current
}
