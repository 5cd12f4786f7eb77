/*
 * Runs the given suspending action once, inline, with no condition checked.
 */
package com.example.st.sudoku.ui.game

private suspend inline fun onAdEnabled(onEnabled: suspend () -> Unit) {
    onEnabled()
}
