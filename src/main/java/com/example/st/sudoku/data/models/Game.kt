/*
 * Immutable data class holding a game's id, its difficulty and three Long time values.
 */
package com.example.st.sudoku.data.models

import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty

data class Game(
    val id: Int,
    val difficulty: Difficulty,
    val time: Long,
    val startedAt: Long,
    val finishedAt: Long,
)
