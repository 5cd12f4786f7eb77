/*
 * Lists the four difficulty levels a game can be played at.
 */
package com.milatia.sudoku.shared.gamecore.domain.entity

enum class Difficulty {
    EASY,
    MEDIUM,
    HARD,
    EXPERT
}
