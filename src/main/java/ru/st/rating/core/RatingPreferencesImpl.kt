/*
 * Persists rateShowDate in a private SharedPreferences file, storing null as Long.MIN_VALUE
 * because SharedPreferences cannot hold a null long.
 */
package ru.st.rating.core

import android.content.Context
import android.content.SharedPreferences

class RatingPreferencesImpl(context: Context): RatingPreferences {
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override var rateShowDate: Long?
        get() = prefs.getLong(PREF_RATE_SHOW_DATE, DATE_NOT_SET)
            .let { if (it == DATE_NOT_SET) null else it }
        set(value) {
            prefs.edit().putLong(PREF_RATE_SHOW_DATE, value ?: DATE_NOT_SET).apply()
        }

    companion object {
        private const val PREFS_NAME = "ru.st.rating"

        private const val PREF_RATE_SHOW_DATE = "rate_show_date"

        private const val DATE_NOT_SET = Long.MIN_VALUE
    }
}
