/*
 * Shows SudokuNumpad in the IDE preview with a plain Modifier and a click handler that does
 * nothing.
 */
package com.bravelin.game.numpad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private  fun SudokuNumpadPreview() {
    SudokuNumpad(
        Modifier,
        onClick = {  }
    )
}
