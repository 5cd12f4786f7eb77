/*
 * Forwards unlock, tag and progress calls to the service and sorts each returned result into an
 * unlocked or an updated set, which callers read until resetAchievements clears both.
 */
package com.bravelin.achivements.scope

import com.bravelin.achivements.AchievementsService
import com.bravelin.achivements.UpdateAchievementResult
import com.bravelin.achivements.data.models.Achievement

internal class AchievementScopeImpl(
    private val achievementsService: AchievementsService,
) : AchievementScope {

    /**
     * Being sets, repeated results with an equal achievement add nothing.
     */
    private val _unlockedAchievements = mutableSetOf<Achievement>()
    private val _updatedAchievements = mutableSetOf<Achievement>()
    override fun unlockAchievement(id: String) {
        achievementsService.unlockAchievement(id).also(::processAchievementResult)
    }

    override fun unlockTag(id: String, tag: String) {
        achievementsService.unlockTag(id, tag).also(::processAchievementResult)
    }

    override fun incrementProgress(id: String) {
        achievementsService.incrementProgress(id).also(::processAchievementResult)
    }

    /**
     * Returns the backing set itself, so later calls and resets show through to any held
     * reference.
     */
    override fun getUnlockedAchievements(): Set<Achievement> = _unlockedAchievements

    override fun getUpdatedAchievements(): Set<Achievement> = _updatedAchievements

    private fun processAchievementResult(result: UpdateAchievementResult?) {
        when {
            // Null results are ignored.
            result == null -> Unit
            // wasAchieved is checked first, so an achieved result lands only in the unlocked set
            // even if it also changed.
            result.wasAchieved -> _unlockedAchievements.add(result.achievement)
            result.wasChanged -> _updatedAchievements.add(result.achievement)
        }
    }

    override fun resetAchievements() {
        _unlockedAchievements.clear()
        _updatedAchievements.clear()
    }
}
