/*
 * Builds the achievements feature for Dagger. A LocalAchievements-backed data provider feeds
 * AchievementStorageCache, which together with the Context makes AchievementStorage, which in turn
 * backs AchievementsService. The first three are @Reusable, so Dagger may share an instance
 * between injections. AchievementsViewModel joins the ViewModel map.
 */
package com.example.st.sudoku.di.achievements

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.st.sudoku.data.achievements.LocalAchievements
import com.example.st.sudoku.data.achievements.LocalAchievementsDataProvider
import com.example.st.sudoku.di.ViewModelKey
import com.bravelin.achivements.AchievementsService
import com.bravelin.achivements.data.AchievementStorage
import com.bravelin.achivements.data.models.AchievementsDataProvider
import com.bravelin.achivements.data.storage.AchievementStorageCache
import com.bravelin.feature.achievements.AchievementsViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoMap

@Module
interface AchievementsModule {
    companion object {
        @Provides
        @Reusable
        fun provideAchievementsDataProvider(): AchievementsDataProvider {
            return LocalAchievementsDataProvider(LocalAchievements())
        }

        @Provides
        @Reusable
        fun provideAchievementStorageCache(provider: AchievementsDataProvider): AchievementStorageCache {
            return AchievementStorageCache(provider)
        }

        @Provides
        @Reusable
        fun provideAchievementStorage(
            context: Context,
            cache: AchievementStorageCache
        ): AchievementStorage {
            return AchievementStorage(context, cache)
        }

        /**
         * Unlike the three providers above, this one has no scope, so each injection of
         * AchievementsService gets a new instance around the storage Dagger supplies.
         */
        @Provides
        fun provideAchievementsService(
            storage: AchievementStorage
        ): AchievementsService {
            return AchievementsService(storage)
        }
    }


    /**
     * The ViewModel map is keyed by AchievementsViewModel::class, so code that reads the map can
     * create this view model.
     */
    @ViewModelKey(AchievementsViewModel::class)
    @Binds
    @IntoMap
    fun bindViewModel(viewModel: AchievementsViewModel): ViewModel
}
