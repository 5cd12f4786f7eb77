/*
 * Builds achievement objects by joining static definitions from the storage cache with per-id
 * state kept in one private SharedPreferences file. On each read, the definition's optional fields
 * decide whether it becomes a progressive, tagged or instant achievement. Writes change only the
 * unlocked flag, the progress counter or the tag set, each stored under a key built from the id.
 */
package com.bravelin.achivements.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import com.bravelin.achivements.data.models.Achievement
import com.bravelin.achivements.data.models.AchievementData
import com.bravelin.achivements.data.models.InstantAchievement
import com.bravelin.achivements.data.models.ProgressiveAchievement
import com.bravelin.achivements.data.models.TaggedAchievement
import com.bravelin.achivements.data.storage.AchievementStorageCache

/**
 * Factory that returns the SharedPreferences-backed implementation, so callers need only the
 * interface.
 */
fun AchievementStorage(context: Context, storageCache: AchievementStorageCache): AchievementStorage {
    return SharedPreferencesAchievementStorage(context, storageCache)
}

class SharedPreferencesAchievementStorage(
        context: Context,
        private val storageCache: AchievementStorageCache
) : AchievementStorage {

    /**
     * A single preferences file holds every achievement's state, kept apart only by the id prefix
     * in each key.
     */
    private val prefs: SharedPreferences =
            context.getSharedPreferences(ACHIEVEMENTS_PREFS_VALUE, Context.MODE_PRIVATE)

    companion object {
        // Key templates filled with the achievement id, so id "first-run" gives
        // "first-run-progress".
        private const val PROGRESS_KEY = "%s-progress"
        private const val TAGS_KEY = "%s-tags"
        private const val IS_ACHIEVED_KEY = "%s-isAchieved"
        private const val ACHIEVEMENTS_PREFS_VALUE = "achievements_prefs"
    }

    override fun getAchievements(): List<Achievement> {
        return storageCache.achievementData.values.map(::mapAchievementDataToAchievement)
    }

    override fun getAchievement(id: String): Achievement? {
        return storageCache.achievementData[id]?.let(::mapAchievementDataToAchievement)
    }

    private fun mapAchievementDataToAchievement(data: AchievementData): Achievement =
        when {
            // Goal is checked before tags, so a definition that sets both becomes progressive and
            // its tags are ignored. State that was never stored reads as progress 0 and not
            // achieved.
            data.goal != null -> {
               val progress = prefs.getInt(PROGRESS_KEY.format(data.id), 0)
               val isAchieved = prefs.getBoolean(IS_ACHIEVED_KEY.format(data.id), false)

                ProgressiveAchievement(
                        data.id,
                        data.name,
                        data.description,
                        isAchieved,
                        data.difficulty,
                        progress,
                        data.goal,
                )
            }
            data.tags != null -> {
                // Null until a tag is unlocked; orEmpty below turns that into an empty set.
                val tags = prefs.getStringSet(TAGS_KEY.format(data.id), null)
                val isAchieved = prefs.getBoolean(IS_ACHIEVED_KEY.format(data.id), false)

                TaggedAchievement(
                        data.id,
                        data.name,
                        data.description,
                        isAchieved,
                        data.difficulty,
                        tags.orEmpty(),
                        data.tags
                )
            }
            else -> {
                val isAchieved = prefs.getBoolean(IS_ACHIEVED_KEY.format(data.id), false)

                InstantAchievement(
                        data.id,
                        data.name,
                        data.description,
                        isAchieved,
                        data.difficulty
                )
            }
        }

    override fun unlockAchievement(id: String) {
        prefs.edit {
            putBoolean(IS_ACHIEVED_KEY.format(id), true)
        }
    }

    /**
     * Reads the count, adds one, writes it back and returns the new count, so the first call
     * returns 1. The goal is not consulted.
     */
    override fun incrementProgress(id: String): Int {
        val currentProgress = prefs.getInt(PROGRESS_KEY.format(id), 0) + 1

        prefs.edit {
            putInt(PROGRESS_KEY.format(id), currentProgress)
        }

        return currentProgress
    }

    override fun unlockTag(id: String, tag: String): Set<String> {
        val key = TAGS_KEY.format(id)
        // Copied into a new mutable set because the set SharedPreferences returns must not be
        // modified in place; a missing key starts empty.
        val tags = prefs.getStringSet(key, null)?.toMutableSet() ?: mutableSetOf()

        tags.add(tag)
        // apply writes asynchronously. The returned set includes the tag, and adding a tag that is
        // already present leaves the set unchanged.
        prefs.edit()
                .putStringSet(key, tags)
                .apply()

        return tags
    }
}
