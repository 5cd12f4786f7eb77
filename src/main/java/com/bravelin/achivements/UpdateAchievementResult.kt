/*
 * Carries the achievement after an update plus flags for unlocking and change.
 */
package com.bravelin.achivements

import com.bravelin.achivements.data.models.Achievement

public data class UpdateAchievementResult(
    val achievement: Achievement,
    val wasAchieved: Boolean,
    val wasChanged: Boolean,
)
