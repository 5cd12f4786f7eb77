/*
 * Stores one Long, lastSeenAt, in the preference file named application; it reads 0 until first
 * written, so 0 means never recorded.
 */
package com.example.st.sudoku.data.prefs

import android.content.Context
import com.bravelin.component.prefs.Preferences

import javax.inject.Inject

class ApplicationPreferences @Inject constructor(context: Context) : Preferences(context, PREF_FILE_NAME) {

    var lastSeenAt: Long
        get() = prefs.getLong(LAST_SEEN_AT, 0L)
        set(value) = prefs.edit().putLong(LAST_SEEN_AT, value).apply()

    companion object {
        private const val LAST_SEEN_AT = "last_seen_at"
        private const val PREF_FILE_NAME = "application"
    }
}
