/*
 * Difficulty levels, each carrying a fixed integer value.
 */
package com.bravelin.achivements.data.models

enum class AchievementDifficulty(val value: Int) {
    DIFFICULTY_EASY(1000),
    DIFFICULTY_MEDIUM(2000),
    DIFFICULTY_HARD(5000),
    DIFFICULTY_EXPERT(10000),
}
