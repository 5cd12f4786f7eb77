/*
 * Keeps the current game's state in the "game" preferences file, one key per property, to serve as
 * a GameDataSource. Each getter returns the stored value, or a fixed default when the key is
 * absent. Each setter writes a single key with apply(), so the new value is visible in memory at
 * once and reaches disk in the background. Enums are saved by their name and restored with
 * valueOf.
 */
package com.example.st.sudoku.data.prefs

import android.content.Context
import com.milatia.sudoku.shared.gamecore.data.datasource.GameDataSource
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.GameStatus
import com.bravelin.component.prefs.Preferences
import javax.inject.Inject

class GamePreferences @Inject constructor(context: Context) : Preferences(context, PREF_FILE_NAME), GameDataSource {

    /**
     * Reads -1 until an id has been written.
     */
    override var id: Long
        get() = getPrefs().getLong(ID, -1)
        set(id) {
            getPrefs().edit().putLong(ID, id).apply()
        }

    override var difficulty: Difficulty
        get() {
            val difficultyValue = getPrefs().getString(DIFFICULTY, null)
            // A missing value yields EASY, but a stored string that matches no Difficulty constant
            // makes valueOf throw IllegalArgumentException.
            return if (difficultyValue != null) Difficulty.valueOf(difficultyValue) else Difficulty.EASY
        }
        set(difficulty) {
            getPrefs().edit().putString(DIFFICULTY, difficulty.name).apply()
        }

    override var status: GameStatus
        get() {
            val status = getPrefs().getString(STATUS, null)
            // With no stored status the game reads as EMPTY; the same valueOf rule applies to
            // unmatched strings.
            return if (status != null) GameStatus.valueOf(status) else GameStatus.EMPTY
        }
        set(status) {
            getPrefs().edit().putString(STATUS, status.name).apply()
        }

    override var time: Long
        get() = getPrefs().getLong(TIME, 0)
        set(time) {
            getPrefs().edit().putLong(TIME, time).apply()
        }

    /**
     * Row and column each read -1 until a selection has been saved.
     */
    override var selectedCellRow: Int
        get() = getPrefs().getInt(ROW, -1)
        set(row) {
            getPrefs().edit().putInt(ROW, row).apply()
        }

    override var selectedCellColumn: Int
        get() = getPrefs().getInt(COLUMN, -1)
        set(column) {
            getPrefs().edit().putInt(COLUMN, column).apply()
        }

    /**
     * Hint and error counters read 0 when absent.
     */
    override var hintCount: Int
        get() = getPrefs().getInt(HINT_COUNT, 0)
        set(hintCount) {
            getPrefs().edit().putInt(HINT_COUNT, hintCount).apply()
        }

    override var errorCount: Int
        get() = getPrefs().getInt(ERROR_COUNT, 0)
        set(errorCount) {
            getPrefs().edit().putInt(ERROR_COUNT, errorCount).apply()
        }

    companion object {
        private const val ID = "id"
        private const val DIFFICULTY = "difficulty"
        private const val STATUS = "status"
        private const val TIME = "time"
        private const val ROW = "row"
        private const val COLUMN = "column"
        private const val HINT_COUNT = "hint_count"
        private const val ERROR_COUNT = "error_count"

        private const val PREF_FILE_NAME = "game"
    }
}
