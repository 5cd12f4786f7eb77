@file:JvmName("AchievementStorageCacheKt")

package com.bravelin.achivements.data.storage

import com.bravelin.achivements.data.models.AchievementsDataProvider

/**
 * Factory that hides the internal implementation class from callers.
 */
fun AchievementStorageCache(dataProvider: AchievementsDataProvider): AchievementStorageCache =
    AchievementStorageCacheImpl(dataProvider)
