/*
 * Declares reading of single or all achievements and three updates (progress, unlock, tag), each
 * returning a result or null.
 */
package com.bravelin.achivements

import com.bravelin.achivements.data.models.Achievement

public interface AchievementsService {
    public fun getAchievement(id: String): Achievement?
    public fun getAchievements(): List<Achievement>
    public fun incrementProgress(id: String): UpdateAchievementResult?
    public fun unlockAchievement(id: String): UpdateAchievementResult?
    public fun unlockTag(id: String, tag: String): UpdateAchievementResult?
}
