/*
 * Achievement with no progress or tags, only an unlocked flag; achieved returns a copy with the
 * flag set, leaving this instance unchanged.
 */
package com.bravelin.achivements.data.models

data class InstantAchievement(
        override val id: String,
        override val name: Int,
        override val description: Int,
        override val isAchieved: Boolean,
        override val difficulty: AchievementDifficulty = AchievementDifficulty.DIFFICULTY_EASY
) : Achievement {

    override fun achieved(): InstantAchievement {
        return copy(isAchieved = true)
    }
}
