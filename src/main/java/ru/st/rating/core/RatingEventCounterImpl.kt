/*
 * Keeps event counts as ints in a private SharedPreferences file, with one key per event name.
 */
package ru.st.rating.core

import android.content.Context
import android.content.SharedPreferences

class RatingEventCounterImpl(context: Context): RatingEventCounter {
    /**
     * The file is opened on first use, not at construction.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun setCount(event: String, count: Int) { prefs.edit().putInt(event, count).apply() }

    /**
     * An event that was never set reads as 0.
     */
    override fun getCount(event: String) = prefs.getInt(event, 0)

    companion object {
        private const val PREFS_NAME = "ru.st.rating.event"
    }
}
