/*
 * Lists the four states a game moves through, EMPTY to FINISHED.
 */
package com.example.st.sudoku.data.models

enum class GameStatus {
    EMPTY, CREATED, STARTED, FINISHED
}
