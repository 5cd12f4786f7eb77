/*
 * Supplies the achievements library with a list fixed at construction; provide returns that same
 * instance every call.
 */
package com.example.st.sudoku.data.achievements

import com.bravelin.achivements.data.models.AchievementData
import com.bravelin.achivements.data.models.AchievementsDataProvider

class LocalAchievementsDataProvider(private val achievements: List<AchievementData>) :
    AchievementsDataProvider {
    override fun provide(): List<AchievementData> = achievements
}
