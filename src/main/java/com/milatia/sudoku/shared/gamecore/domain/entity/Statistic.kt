/*
 * Holds aggregated counts and times for one game difficulty.
 */
package com.milatia.sudoku.shared.gamecore.domain.entity

data class Statistic(
    val gameDifficulty: Difficulty,
    val gameCount: Int,
    val averageTime: Long,
    val bestTime: Long,
)
