/*
 * Static definition of an achievement; setting goal or tags selects the progressive or tagged kind
 * when mapped.
 */
package com.bravelin.achivements.data.models

import androidx.annotation.StringRes

data class AchievementData(
        val id: String,
        @StringRes val name: Int,
        @StringRes val description: Int,
        val goal: Int? = null,
        val tags: Set<String>? = null,
        val difficulty: AchievementDifficulty
)
