/*
 * Reads achievement data from the provider on first access and serves the cached id-keyed map
 * afterwards.
 */
package com.bravelin.achivements.data.storage

import com.bravelin.achivements.data.models.AchievementData
import com.bravelin.achivements.data.models.AchievementsDataProvider

internal class AchievementStorageCacheImpl(
    private val dataProvider: AchievementsDataProvider,
) : AchievementStorageCache {
    override val achievementData: Map<String, AchievementData>
        get() = cachedAchievementsData ?: storageData

    private var cachedAchievementsData: Map<String, AchievementData>? = null

    // Builds the id-keyed map from the provider and caches it for later calls.
    private val storageData: Map<String, AchievementData>
        get() = dataProvider.provide().associateBy(AchievementData::id).also {
            cachedAchievementsData = it
        }
}
