/*
 * Reads the statistics list and clears all stored statistics.
 */
package com.milatia.sudoku.shared.gamecore.domain.repository

import com.milatia.sudoku.shared.gamecore.domain.entity.Statistic

interface StatisticRepository {

    fun getStatisticList(): List<Statistic>

    fun clearStatistic()
}
