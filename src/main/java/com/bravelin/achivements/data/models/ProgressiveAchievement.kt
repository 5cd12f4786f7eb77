/*
 * Achievement carrying a progress count and a goal read from storage; achieved returns a copy with
 * isAchieved true and progress unchanged.
 */
package com.bravelin.achivements.data.models

data class ProgressiveAchievement(
        override val id: String,
        override val name: Int,
        override val description: Int,
        override val isAchieved: Boolean,
        override val difficulty: AchievementDifficulty = AchievementDifficulty.DIFFICULTY_EASY,
        val progress: Int,
        val goal: Int
) : Achievement {

    override fun achieved(): ProgressiveAchievement {
        return copy(isAchieved = true)
    }
}
