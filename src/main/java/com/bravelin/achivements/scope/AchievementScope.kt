/*
 * Defines a scope that records achievements unlocked or changed through its calls, and a helper
 * that suggests one of them.
 */
package com.bravelin.achivements.scope

import com.bravelin.achivements.AchievementsService
import com.bravelin.achivements.data.models.Achievement
import com.bravelin.achivements.extensions.findSuggestedOrNull

interface AchievementScope {
    fun unlockAchievement(id: String)
    fun unlockTag(id: String, tag: String)
    fun incrementProgress(id: String)
    fun getUnlockedAchievements(): Set<Achievement>
    fun getUpdatedAchievements(): Set<Achievement>
    fun resetAchievements()
}

fun AchievementScope(achievementsService: AchievementsService): AchievementScope =
    AchievementScopeImpl(achievementsService)

/**
 * Looks among updated achievements only when the unlocked set is empty; returns null when both
 * sets are empty.
 */
fun AchievementScope.findSuggestedAchievement(): Achievement? =
    getUnlockedAchievements()
        .findSuggestedOrNull()
        ?: getUpdatedAchievements()
            .findSuggestedOrNull()
