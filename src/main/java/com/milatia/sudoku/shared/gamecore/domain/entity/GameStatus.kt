/*
 * Names four game states, declared as EMPTY, CREATED, STARTED, FINISHED.
 */
package com.milatia.sudoku.shared.gamecore.domain.entity

enum class GameStatus {
    EMPTY,
    CREATED,
    STARTED,
    FINISHED
}
