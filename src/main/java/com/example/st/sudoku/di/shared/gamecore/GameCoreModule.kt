/*
 * Wires the game-core data layer. A Context-backed StatisticDataSourceIml feeds
 * StatisticRepositoryImpl. GameDataRepository and GameDataSource are mapped to
 * GameDataRepositoryImpl and GamePreferences, which Dagger must be able to build through their own
 * injectable constructors. Only the statistic data source is @Reusable; the statistic repository
 * is created anew for each injection.
 */
package com.example.st.sudoku.di.shared.gamecore

import android.content.Context

import com.example.st.sudoku.data.prefs.GamePreferences
import com.milatia.sudoku.shared.gamecore.data.datasource.GameDataSource
import com.milatia.sudoku.shared.gamecore.data.datasource.StatisticDataSource
import com.milatia.sudoku.shared.gamecore.data.datasource.StatisticDataSourceIml
import com.milatia.sudoku.shared.gamecore.data.repository.GameDataRepositoryImpl
import com.milatia.sudoku.shared.gamecore.data.repository.StatisticRepositoryImpl
import com.milatia.sudoku.shared.gamecore.domain.repository.GameDataRepository
import com.milatia.sudoku.shared.gamecore.domain.repository.StatisticRepository

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
interface GameCoreModule {
    companion object {
        @Provides
        @Reusable
        fun provideStatisticDataSource(context: Context): StatisticDataSource {
            return StatisticDataSourceIml(context)
        }

        @Provides
        fun provideStatisticRepository(
            statisticDataSource: StatisticDataSource
        ): StatisticRepository {
            return StatisticRepositoryImpl(statisticDataSource)
        }
    }

    @Binds
    fun bindGameDataRepository(repository: GameDataRepositoryImpl): GameDataRepository

    @Binds
    fun bindGameDataSource(source: GamePreferences): GameDataSource
}
