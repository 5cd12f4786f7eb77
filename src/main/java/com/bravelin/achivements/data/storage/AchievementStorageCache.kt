/*
 * Exposes achievement data keyed by id, plus a factory returning the caching implementation.
 */
package com.bravelin.achivements.data.storage

import com.bravelin.achivements.data.models.AchievementData
import com.bravelin.achivements.data.models.AchievementsDataProvider

interface AchievementStorageCache {
    val achievementData: Map<String, AchievementData>
}

/**
 * Each call builds a separate instance with its own cache.
 */
fun AchievementStorageCache(dataProvider: AchievementsDataProvider): AchievementStorageCache =
    AchievementStorageCacheImpl(dataProvider)
