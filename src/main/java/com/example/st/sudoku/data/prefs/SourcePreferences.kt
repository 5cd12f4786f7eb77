package com.example.st.sudoku.data.prefs

import android.content.Context
import com.bravelin.component.prefs.Preferences
import javax.inject.Inject

/**
 * Preferences used to store update date of sudoku board source.
 */
class SourcePreferences @Inject constructor(context: Context) : Preferences(context, PREF_FILE_NAME) {

    /**
     * Date when source was last updated.
     */
    var updateDate: Long
        get() = getPrefs().getLong(UPDATE_DATE, 0)
        set(date) {
            getPrefs().edit().putLong(UPDATE_DATE, date).apply()
        }

    companion object {
        private const val UPDATE_DATE = "update_date"

        /**
         * Each preferences class uses its own file, so key names only have to be unique within
         * that file.
         */
        private const val PREF_FILE_NAME = "source"
    }
}
