@file:JvmName("AchievementScopeKt")

package com.bravelin.achivements.scope

import com.bravelin.achivements.AchievementsService
import com.bravelin.achivements.data.models.Achievement
import com.bravelin.achivements.extensions.findSuggestedOrNull

fun AchievementScope(achievementsService: AchievementsService): AchievementScope =
    AchievementScopeImpl(achievementsService)

/**
 * Unlocked achievements take priority; updated ones are consulted only when nothing was unlocked.
 */
fun AchievementScope.findSuggestedAchievement(): Achievement? =
    getUnlockedAchievements()
        .findSuggestedOrNull()
        ?: getUpdatedAchievements()
            .findSuggestedOrNull()
