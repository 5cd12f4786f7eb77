package com.example.st.sudoku.ui.start

/**
 * Called once a new or restarted game is ready, before the game screen opens.
 */
typealias OnNewGameStartComplete = () -> Unit
