/*
 * Stores game statistics in a private SharedPreferences file named "statistic", with one key per
 * property. Each getter reads its key directly and supplies a default, so no value is cached in
 * this object. Counts and summed times default to 0, and best times default to
 * BETTER_TIME_NOT_SET. Each setter opens its own editor and calls apply(), so later reads see the
 * new value at once while the write to disk happens in the background. clear() empties the whole
 * file, which returns every property to its default.
 */
package com.milatia.sudoku.shared.gamecore.data.datasource

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class StatisticDataSourceIml @Inject constructor(context: Context) : StatisticDataSource {

    companion object {
        private const val PREF_FILE_NAME = "statistic"
        private const val GAME_COUNT = "game_count"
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
    }

    /**
     * Opened once at construction and shared by every accessor below, so a value read right after
     * a setter reflects that setter's apply() even before it reaches disk.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Each setter commits its own edit, so updating a game count and a summed time together takes
     * two separate apply() calls rather than one combined write.
     */
    override var gameCount: Int
        get() = prefs.getInt(GAME_COUNT, 0)
        set(value) {
            prefs.edit().putInt(GAME_COUNT, value).apply()
        }

    override var gameCountEasy: Int
        get() = prefs.getInt(GAME_COUNT_EASY, 0)
        set(value) {
            prefs.edit().putInt(GAME_COUNT_EASY, value).apply()
        }
    override var gameCountMedium: Int
        get() = prefs.getInt(GAME_COUNT_MEDIUM, 0)
        set(value) {
            prefs.edit().putInt(GAME_COUNT_MEDIUM, value).apply()
        }
    override var gameCountHard: Int
        get() = prefs.getInt(GAME_COUNT_HARD, 0)
        set(value) {
            prefs.edit().putInt(GAME_COUNT_HARD, value).apply()
        }
    override var gameCountExpert: Int
        get() = prefs.getInt(GAME_COUNT_EXPERT, 0)
        set(value) {
            prefs.edit().putInt(GAME_COUNT_EXPERT, value).apply()
        }

    /**
     * The default is BETTER_TIME_NOT_SET, which is Long.MAX_VALUE, so a first real time compared
     * against an unset best time is always the smaller one. A stored MAX_VALUE cannot be told
     * apart from "not set".
     */
    override var betterTimeEasy: Long
        get() = prefs.getLong(BETTER_TIME_EASY, StatisticDataSource.BETTER_TIME_NOT_SET)
        set(value) {
            prefs.edit().putLong(BETTER_TIME_EASY, value).apply()
        }
    override var betterTimeMedium: Long
        get() = prefs.getLong(BETTER_TIME_MEDIUM, StatisticDataSource.BETTER_TIME_NOT_SET)
        set(value) {
            prefs.edit().putLong(BETTER_TIME_MEDIUM, value).apply()
        }
    override var betterTimeHard: Long
        get() = prefs.getLong(BETTER_TIME_HARD, StatisticDataSource.BETTER_TIME_NOT_SET)
        set(value) {
            prefs.edit().putLong(BETTER_TIME_HARD, value).apply()
        }
    override var betterTimeExpert: Long
        get() = prefs.getLong(BETTER_TIME_EXPERT, StatisticDataSource.BETTER_TIME_NOT_SET)
        set(value) {
            prefs.edit().putLong(BETTER_TIME_EXPERT, value).apply()
        }

    /**
     * These hold sums of times rather than averages. StatisticRepositoryImpl divides each sum by
     * the matching game count to get an average.
     */
    override var allTimeEasy: Long
        get() = prefs.getLong(ALL_TIME_EASY, 0)
        set(value) {
            prefs.edit().putLong(ALL_TIME_EASY, value).apply()
        }
    override var allTimeMedium: Long
        get() = prefs.getLong(ALL_TIME_MEDIUM, 0)
        set(value) {
            prefs.edit().putLong(ALL_TIME_MEDIUM, value).apply()
        }
    override var allTimeHard: Long
        get() = prefs.getLong(ALL_TIME_HARD, 0)
        set(value) {
            prefs.edit().putLong(ALL_TIME_HARD, value).apply()
        }
    override var allTimeExpert: Long
        get() = prefs.getLong(ALL_TIME_EXPERT, 0)
        set(value) {
            prefs.edit().putLong(ALL_TIME_EXPERT, value).apply()
        }

    /**
     * Calls clear() on the editor for the whole "statistic" file, so any key stored there is
     * removed, not only the keys named above. Afterwards the getters fall back to 0 and
     * BETTER_TIME_NOT_SET.
     */
    override fun clear() {
        prefs.edit().clear().apply()
    }
}
