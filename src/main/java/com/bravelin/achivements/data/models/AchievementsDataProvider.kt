/*
 * Supplies the list of static achievement definitions.
 */
package com.bravelin.achivements.data.models

interface AchievementsDataProvider {
    fun provide(): List<AchievementData>
}
