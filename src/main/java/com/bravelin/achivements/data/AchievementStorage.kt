/*
 * Defines the achievement reads and writes: listing, lookup by id, unlocking, progress counting
 * and tag unlocking.
 */
package com.bravelin.achivements.data

import com.bravelin.achivements.data.models.Achievement

interface AchievementStorage {
    fun getAchievements(): List<Achievement>
    fun getAchievement(id: String): Achievement?
    fun unlockAchievement(id: String)
    fun incrementProgress(id: String): Int
    fun unlockTag(id: String, tag: String): Set<String>
}
