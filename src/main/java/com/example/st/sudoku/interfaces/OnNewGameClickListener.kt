/*
 * Callbacks for restarting the game or starting one at each difficulty.
 */
package com.example.st.sudoku.interfaces

interface OnNewGameClickListener {
    fun onRestartClick()
    fun onStartEasyGameClick()
    fun onStartMediumGameClick()
    fun onStartHardGameClick()
    fun onStartExpertGameClick()
}
