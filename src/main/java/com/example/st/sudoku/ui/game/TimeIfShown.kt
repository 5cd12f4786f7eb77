/*
 * Returns the time only if getShowTimeUseCase yields true, otherwise null.
 */
package com.example.st.sudoku.ui.game

private fun GameViewModel.timeIfShown(time: Long): Long? {
    return if (getShowTimeUseCase()) time else null
}
