/*
 * Extends GameViewModel to delete the most recently stored command through serializedCommandDao.
 */
package com.example.st.sudoku.ui.game

internal suspend fun GameViewModel.removeLastCommand() {
    serializedCommandDao.removeLast()
}
