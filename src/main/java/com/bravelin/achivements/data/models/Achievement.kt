/*
 * Shared read-only fields of every achievement; the shown implementations' achieved returns an
 * unlocked copy.
 */
package com.bravelin.achivements.data.models

import java.io.Serializable

interface Achievement : Serializable {
    val id: String
    val name: Int
    val description: Int
    val isAchieved: Boolean
    val difficulty: AchievementDifficulty

    fun achieved(): Achievement
}
