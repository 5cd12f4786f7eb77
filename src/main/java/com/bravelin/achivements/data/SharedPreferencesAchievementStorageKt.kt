@file:JvmName("SharedPreferencesAchievementStorageKt")

package com.bravelin.achivements.data

import android.content.Context

import com.bravelin.achivements.data.storage.AchievementStorageCache

/**
 * Factory named like the interface so callers get the SharedPreferences implementation without
 * naming it.
 */
fun AchievementStorage(context: Context, storageCache: AchievementStorageCache): AchievementStorage {
    return SharedPreferencesAchievementStorage(context, storageCache)
}
