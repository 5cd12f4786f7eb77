/*
 * Describes an achievement carrying collected tags and goal tags; achieved() returns a copy with
 * isAchieved true and leaves this instance unchanged.
 */
package com.bravelin.achivements.data.models

data class TaggedAchievement(
    override val id: String,
    override val name: Int,
    override val description: Int,
    override val isAchieved: Boolean,
    override val difficulty: AchievementDifficulty = AchievementDifficulty.DIFFICULTY_EASY,
    val tags: Set<String>,
    val goalTags: Set<String>
) : Achievement {
    override fun achieved(): TaggedAchievement = copy(isAchieved = true)
}
