/*
 * Holds the screen's groups and counts, and Empty, with no groups and zero counts, is the initial
 * value.
 */
package com.bravelin.feature.achievements

data class AchievementsViewState(
    val groups: List<AchievementGroup> = emptyList(),
    val achievedCount: Int = 0,
    val totalCount: Int = 0,
) {
    companion object {
        val Empty = AchievementsViewState()
    }
}
