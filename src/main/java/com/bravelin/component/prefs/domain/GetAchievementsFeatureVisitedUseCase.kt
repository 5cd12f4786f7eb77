/*
 * Returns the stored achievements-visited flag, read fresh on each invoke, or false if never set.
 */
package com.bravelin.component.prefs.domain

import com.bravelin.component.prefs.ApplicationPreferences

import javax.inject.Inject

class GetAchievementsFeatureVisitedUseCase @Inject constructor(
    private val applicationPreferences: ApplicationPreferences,
) {
    operator fun invoke(): Boolean = applicationPreferences.achievementsFeatureVisited
}
