/*
 * Asks the given FocusRequester for focus, and is declared suspend, so it can only be called from
 * a coroutine.
 */
package com.example.st.sudoku.ui.game

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestGameFocus(requester: FocusRequester) {
    requester.requestFocus()
}
