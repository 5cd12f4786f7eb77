/*
 * Builds per-difficulty statistics from the raw counters in StatisticDataSource and passes
 * clearing straight through to it. getStatisticList returns one Statistic per difficulty in the
 * fixed order EASY, MEDIUM, HARD, EXPERT, and reads the data source again on every call. Two
 * helpers turn stored sums and sentinel values into the numbers handed to Statistic.
 */
package com.milatia.sudoku.shared.gamecore.data.repository

import com.milatia.sudoku.shared.gamecore.data.datasource.StatisticDataSource
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.Statistic
import com.milatia.sudoku.shared.gamecore.domain.repository.StatisticRepository
import javax.inject.Inject

class StatisticRepositoryImpl @Inject constructor(
    private val statisticDataSource: StatisticDataSource
): StatisticRepository {

    override fun getStatisticList() = listOf(
        Statistic(
            Difficulty.EASY,
            statisticDataSource.gameCountEasy,
            calculateAverageTime(statisticDataSource.allTimeEasy, statisticDataSource.gameCountEasy),
            calculateBestTime(statisticDataSource.betterTimeEasy)
        ),
        Statistic(
            Difficulty.MEDIUM,
            statisticDataSource.gameCountMedium,
            calculateAverageTime(statisticDataSource.allTimeMedium, statisticDataSource.gameCountMedium),
            calculateBestTime(statisticDataSource.betterTimeMedium)
        ),
        Statistic(
            Difficulty.HARD,
            statisticDataSource.gameCountHard,
            calculateAverageTime(statisticDataSource.allTimeHard, statisticDataSource.gameCountHard),
            calculateBestTime(statisticDataSource.betterTimeHard)
        ),
        Statistic(
            Difficulty.EXPERT,
            statisticDataSource.gameCountExpert,
            calculateAverageTime(statisticDataSource.allTimeExpert, statisticDataSource.gameCountExpert),
            calculateBestTime(statisticDataSource.betterTimeExpert)
        ),
    )

    override fun clearStatistic() {
        statisticDataSource.clear()
    }

    /**
     * Divides the summed time by the game count using integer division, which truncates: 1000 over
     * 3 games gives 333. A count of 0 or less divides by 1 instead, so after clear() the result is
     * 0 rather than an ArithmeticException.
     */
    private fun calculateAverageTime(fullTime: Long, gameCount: Int): Long = fullTime / (gameCount.takeIf { it > 0 } ?: 1)

    /**
     * Maps the unset sentinel Long.MAX_VALUE to 0, and passes any other stored best time through
     * unchanged.
     */
    private fun calculateBestTime(time: Long) = if(time == StatisticDataSource.BETTER_TIME_NOT_SET) 0 else time
}
