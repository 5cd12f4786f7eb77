/*
 * Declares per-difficulty game counts, best times and summed times, plus clear() to reset them
 * all. The constant BETTER_TIME_NOT_SET marks a best time that has no value.
 */
package com.milatia.sudoku.shared.gamecore.data.datasource

interface StatisticDataSource {

    var gameCount: Int
    var gameCountEasy: Int
    var gameCountMedium: Int
    var gameCountHard: Int
    var gameCountExpert: Int


    var betterTimeEasy: Long
    var betterTimeMedium: Long
    var betterTimeHard: Long
    var betterTimeExpert: Long

    var allTimeEasy: Long
    var allTimeMedium: Long
    var allTimeHard: Long
    var allTimeExpert: Long

    fun clear()

    companion object {
        const val BETTER_TIME_NOT_SET = Long.MAX_VALUE
    }
}
