/*
 * Ad placements the game tells apart: start, finish, hint, banner.
 */
package com.example.st.sudoku.utils

enum class ADType {
    GAME_START,
    GAME_FINISH,
    GAME_HINT,
    GAME_BANNER
}
