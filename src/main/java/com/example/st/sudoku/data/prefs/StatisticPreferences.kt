/*
 * Keeps per-difficulty game statistics in the preference file named statistic: a finished-game
 * count, a best time and a total time for each of the four levels. Each property reads from the
 * inherited prefs store on every get and writes a single key on every set. To update a level, a
 * caller reads the value, combines it and assigns the result. Nothing here links the three values
 * of a level, so keeping them consistent is up to the caller.
 */
package com.example.st.sudoku.data.prefs

import android.content.Context
import com.bravelin.component.prefs.Preferences

import javax.inject.Inject

class StatisticPreferences @Inject constructor(context: Context) : Preferences(context,
        PREF_FILE_NAME) {

    var gameCountEasy: Int
        get() = prefs.getInt(GAME_COUNT_EASY, 0)
        set(gameCount) = prefs.edit().putInt(GAME_COUNT_EASY, gameCount).apply()

    var gameCountMedium: Int
        get() = prefs.getInt(GAME_COUNT_MEDIUM, 0)
        set(gameCount) = prefs.edit().putInt(GAME_COUNT_MEDIUM, gameCount).apply()

    var gameCountHard: Int
        get() = prefs.getInt(GAME_COUNT_HARD, 0)
        set(gameCount) = prefs.edit().putInt(GAME_COUNT_HARD, gameCount).apply()

    var gameCountExpert: Int
        get() = prefs.getInt(GAME_COUNT_EXPERT, 0)
        set(gameCount) = prefs.edit().putInt(GAME_COUNT_EXPERT, gameCount).apply()

    /**
     * Best times default to Long.MAX_VALUE so an unplayed level has no best yet; any real result,
     * such as 300, is smaller and wins a less-than check.
     */
    var betterTimeEasy: Long
        get() = prefs.getLong(BETTER_TIME_EASY, Long.MAX_VALUE)
        set(betterTime) = prefs.edit().putLong(BETTER_TIME_EASY, betterTime).apply()

    var betterTimeMedium: Long
        get() = prefs.getLong(BETTER_TIME_MEDIUM, Long.MAX_VALUE)
        set(betterTime) = prefs.edit().putLong(BETTER_TIME_MEDIUM, betterTime).apply()

    var betterTimeHard: Long
        get() = prefs.getLong(BETTER_TIME_HARD, Long.MAX_VALUE)
        set(betterTime) = prefs.edit().putLong(BETTER_TIME_HARD, betterTime).apply()

    var betterTimeExpert: Long
        get() = prefs.getLong(BETTER_TIME_EXPERT, Long.MAX_VALUE)
        set(betterTime) = prefs.edit().putLong(BETTER_TIME_EXPERT, betterTime).apply()

    /**
     * Totals start at 0, unlike best times, so adding one game's duration to an empty level gives
     * just that duration.
     */
    var allTimeEasy: Long
        get() = prefs.getLong(ALL_TIME_EASY, 0L)
        set(allTime) = prefs.edit().putLong(ALL_TIME_EASY, allTime).apply()

    var allTimeMedium: Long
        get() = prefs.getLong(ALL_TIME_MEDIUM, 0L)
        set(allTime) = prefs.edit().putLong(ALL_TIME_MEDIUM, allTime).apply()

    var allTimeHard: Long
        get() = prefs.getLong(ALL_TIME_HARD, 0L)
        set(allTime) = prefs.edit().putLong(ALL_TIME_HARD, allTime).apply()

    var allTimeExpert: Long
        get() = prefs.getLong(ALL_TIME_EXPERT, 0L)
        set(allTime) = prefs.edit().putLong(ALL_TIME_EXPERT, allTime).apply()

    /**
     * Removes every key in this file, so counts and totals read 0 again and best times read
     * Long.MAX_VALUE.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }

    /**
     * These strings are the stored key names; changing one orphans the values already saved under
     * it.
     */
    companion object {
        private const val GAME_COUNT_EASY = "easy_game_count"
        private const val GAME_COUNT_MEDIUM = "medium_game_count"
        private const val GAME_COUNT_HARD = "hard_game_count"
        private const val GAME_COUNT_EXPERT = "expert_game_count"
        private const val BETTER_TIME_EASY = "easy_better_time"
        private const val BETTER_TIME_MEDIUM = "medium_better_time"
        private const val BETTER_TIME_HARD = "hard_better_time"
        private const val BETTER_TIME_EXPERT = "expert_better_time"
        private const val ALL_TIME_EASY = "easy_all_time"
        private const val ALL_TIME_MEDIUM = "medium_all_time"
        private const val ALL_TIME_HARD = "hard_all_time"
        private const val ALL_TIME_EXPERT = "expert_all_time"

        private const val PREF_FILE_NAME = "statistic"
    }
}
