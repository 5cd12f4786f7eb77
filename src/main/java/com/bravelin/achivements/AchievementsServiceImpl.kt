/*
 * Implements the achievement service on top of an AchievementStorage, which it reads from and
 * writes to. Each public update goes through processAchievement. That method loads the achievement
 * and returns null if it is missing or of the wrong type. It also returns early for an already
 * achieved one, and otherwise runs a type-specific lambda. The lambda writes to storage first,
 * builds an updated copy, and then either unlocks that copy or wraps it in a result without
 * unlocking.
 */
package com.bravelin.achivements

import com.bravelin.achivements.data.AchievementStorage
import com.bravelin.achivements.data.models.Achievement
import com.bravelin.achivements.data.models.ProgressiveAchievement
import com.bravelin.achivements.data.models.TaggedAchievement

/**
 * Factory function that keeps the implementation class private behind the public interface.
 */
public fun AchievementsService(storage: AchievementStorage): AchievementsService {
    return AchievementsServiceImpl(storage)
}

private class AchievementsServiceImpl(private val storage: AchievementStorage) :
    AchievementsService {

    override fun getAchievement(id: String): Achievement? = storage.getAchievement(id)

    override fun getAchievements(): List<Achievement> = storage.getAchievements()

    override fun incrementProgress(id: String): UpdateAchievementResult? =
        processAchievement<ProgressiveAchievement>(id) { achievement ->
            val newProgress = storage.incrementProgress(id)
            // Compares the loaded progress with what storage returns, so a storage call that
            // leaves progress unchanged yields wasChanged false.
            val wasChanged = achievement.progress != newProgress
            val updatedAchievement = achievement.copy(progress = newProgress)
            // Reaching or passing the goal unlocks: with goal 5, progress 4 incremented to 5 gives
            // 5 >= 5, so the result has wasAchieved true.
            if (newProgress >= achievement.goal) {
                unlockAchievement(updatedAchievement, wasChanged)
            } else {
                processAchievementUpdate(updatedAchievement, wasChanged)
            }
        }

    override fun unlockAchievement(id: String): UpdateAchievementResult? =
        processAchievement<Achievement>(id) { achievement ->
            unlockAchievement(achievement, wasChanged = false)
        }

    private fun unlockAchievement(
        achievement: Achievement,
        wasChanged: Boolean,
    ): UpdateAchievementResult {
        // Guards against unlocking twice; the result then keeps the caller's wasChanged flag
        // instead of forcing true.
        if (achievement.isAchieved) {
            return UpdateAchievementResult(achievement, wasAchieved = false, wasChanged = wasChanged)
        }
        // Storage is written before the result is built; a successful unlock always reports
        // wasChanged true even when the caller passed false.
        storage.unlockAchievement(achievement.id)
        val updatedAchievement = achievement.achieved()
        return UpdateAchievementResult(updatedAchievement, wasAchieved = true, wasChanged = true)
    }

    override fun unlockTag(id: String, tag: String): UpdateAchievementResult? =
        processAchievement<TaggedAchievement>(id) { achievement ->
            val newTags = storage.unlockTag(id, tag)
            val wasChanged = achievement.tags != newTags
            val updatedAchievement = achievement.copy(tags = newTags)
            // Unlocks only when the returned tags equal goalTags as a whole, not when they merely
            // include them.
            if (newTags == achievement.goalTags) {
                unlockAchievement(achievement = updatedAchievement, wasChanged = wasChanged)
            } else {
                processAchievementUpdate(achievement = updatedAchievement, wasChanged = wasChanged)
            }
        }

    private fun processAchievementUpdate(
        achievement: Achievement,
        wasChanged: Boolean,
    ): UpdateAchievementResult {
        return UpdateAchievementResult(achievement, wasAchieved = false, wasChanged = wasChanged)
    }

    // Returns null when the achievement is missing or not of type T.
    private inline fun <reified T : Achievement> processAchievement(
        id: String,
        updateAchievement: (T) -> UpdateAchievementResult?,
    ): UpdateAchievementResult? {
        // The reified cast makes a type-specific operation return null for achievements of another
        // kind.
        val achievement = getAchievement(id) as? T ?: return null
        // Already achieved achievements skip the lambda entirely, so storage is not touched and
        // both flags are false.
        if (achievement.isAchieved) {
            return UpdateAchievementResult(achievement, wasAchieved = false, wasChanged = false)
        }
        return updateAchievement(achievement)
    }
}
