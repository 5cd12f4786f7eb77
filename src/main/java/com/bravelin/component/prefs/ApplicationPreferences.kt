/*
 * Keeps two app-wide values in the "application" preferences file through the inherited prefs: a
 * last-seen timestamp and whether achievements were visited. Each setter puts one key and applies
 * it.
 */
package com.bravelin.component.prefs

import android.content.Context

import javax.inject.Inject

class ApplicationPreferences @Inject constructor(
    context: Context
) : Preferences(context, PREF_FILE_NAME) {

    /**
     * Reads 0 until first written.
     */
    var lastSeenAt: Long
        get() = prefs.getLong(LAST_SEEN_AT, 0L)
        set(value) = prefs.edit().putLong(LAST_SEEN_AT, value).apply()

    /**
     * False until AchievementsViewModel sets it on creation.
     */
    var achievementsFeatureVisited: Boolean
        get() = prefs.getBoolean(ACHIEVEMENTS_FEATURE_VISITED, false)
        set(value) = prefs.edit().putBoolean(ACHIEVEMENTS_FEATURE_VISITED, value).apply()

    companion object {
        private const val ACHIEVEMENTS_FEATURE_VISITED = "achievements_feature_visited"
        private const val LAST_SEEN_AT = "last_seen_at"
        private const val PREF_FILE_NAME = "application"
    }
}
