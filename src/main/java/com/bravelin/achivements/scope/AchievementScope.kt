package com.bravelin.achivements.scope

import com.bravelin.achivements.data.models.Achievement

/**
 * Collects the results of achievement updates until resetAchievements clears them.
 */
interface AchievementScope {
    fun unlockAchievement(id: String)
    fun unlockTag(id: String, tag: String)
    fun incrementProgress(id: String)
    fun getUnlockedAchievements(): Set<Achievement>
    fun getUpdatedAchievements(): Set<Achievement>
    fun resetAchievements()
}
