/*
 * Writes the achievements-visited flag through ApplicationPreferences, which AchievementsViewModel
 * does with true on creation.
 */
package com.bravelin.component.prefs.domain

import com.bravelin.component.prefs.ApplicationPreferences

import javax.inject.Inject

class SetAchievementsFeatureVisitedUseCase @Inject constructor(
    private val applicationPreferences: ApplicationPreferences,
) {
    operator fun invoke(visited: Boolean) {
        applicationPreferences.achievementsFeatureVisited = visited
    }
}
