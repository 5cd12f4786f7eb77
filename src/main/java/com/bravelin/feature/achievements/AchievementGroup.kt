/*
 * Tags a list of achievements with its screen section, so callers can match on the subtype or read
 * achievements directly.
 */
package com.bravelin.feature.achievements

import com.bravelin.achivements.data.models.Achievement

sealed class AchievementGroup(open val achievements: List<Achievement>) {
    data class Suggested(override val achievements: List<Achievement>) :
        AchievementGroup(achievements)

    data class Locked(override val achievements: List<Achievement>) :
        AchievementGroup(achievements)

    data class Unlocked(override val achievements: List<Achievement>) :
        AchievementGroup(achievements)
}
