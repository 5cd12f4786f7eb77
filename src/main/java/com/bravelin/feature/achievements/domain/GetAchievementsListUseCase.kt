package com.bravelin.feature.achievements.domain

import com.bravelin.achivements.AchievementsService
import com.bravelin.achivements.data.models.Achievement

import javax.inject.Inject

/**
 * Returns every achievement the service knows, with its current state.
 */
class GetAchievementsListUseCase @Inject constructor(
    private val achievementsService: AchievementsService,
) {
    /**
     * Each call goes to the service; nothing is cached here.
     */
    operator fun invoke(): List<Achievement> = achievementsService.getAchievements()
}
