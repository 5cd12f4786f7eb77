/*
 * Picks the achievement to suggest from a collection by scanning it once for the lowest score;
 * progressive achievements score by remaining progress plus difficulty, so near-finished ones win.
 */
package com.bravelin.achivements.extensions

import com.bravelin.achivements.data.models.Achievement
import com.bravelin.achivements.data.models.AchievementDifficulty
import com.bravelin.achivements.data.models.ProgressiveAchievement

fun Collection<Achievement>.findSuggestedOrNull(): Achievement? {
    val iterator = iterator()
    return when {
        // An empty collection yields null.
        !iterator.hasNext() -> null
        else -> {
            val firstItem = iterator.next()
            // A single item is returned without computing its score.
            if (!iterator.hasNext()) firstItem
            else {
                var minDifficulty = firstItem.getSuggestedDifficulty()
                var minItem: Achievement = firstItem
                do {
                    val nextItem = iterator.next()
                    // For a progressive item with goal 10 and progress 7, the score is 3 plus its
                    // difficulty value minus the expert value.
                    val difficulty = nextItem.getSuggestedDifficulty()
                    // Strict comparison keeps the earliest item on ties.
                    if (minDifficulty > difficulty) {
                        minDifficulty = difficulty
                        minItem = nextItem
                    }
                } while (iterator.hasNext())
                minItem
            }
        }
    }
}

// Progressive achievements rank lower the closer they are to their goal.
private fun Achievement.getSuggestedDifficulty(): Int = when (this) {
    is ProgressiveAchievement ->
        goal - progress + difficulty.value - AchievementDifficulty.DIFFICULTY_EXPERT.value
    else ->
        difficulty.value
}
