package com.bravelin.achivements.data.storage

import com.bravelin.achivements.data.models.AchievementData

/**
 * Read-only view of achievement data keyed by id.
 */
interface AchievementStorageCache {
    val achievementData: Map<String, AchievementData>
}
