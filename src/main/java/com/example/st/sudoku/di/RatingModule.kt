/*
 * Builds one RatingManager for the whole app graph and registers a game-count rating case in it.
 * Preferences and the event counter are created from the application Context.
 */
package com.example.st.sudoku.di

import android.content.Context

import com.milatia.sudoku.shared.config.domain.usecase.GetGameFinishToRateUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.st.rating.cases.gamecount.GameCountRatingCase
import ru.st.rating.core.RatingEventCounter
import ru.st.rating.core.RatingEventCounterImpl
import ru.st.rating.core.RatingManager
import ru.st.rating.core.RatingPreferences
import ru.st.rating.core.RatingPreferencesImpl

@Module
class RatingModule {

    @Provides
    @Singleton
    fun provideRatingManager(
        ratingPreferences: RatingPreferences,
        gameCountRatingCase: GameCountRatingCase,
    ): RatingManager = RatingManager(ratingPreferences)
        .apply {
            // The case is stored with its own class as the key. Because the manager is a
            // singleton, this case instance is created once and kept for the component's lifetime.
            addCase(GameCountRatingCase::class, gameCountRatingCase)
        }

    @Provides
    fun provideDefaultRatingPreferences(context: Context): RatingPreferences {
        return RatingPreferencesImpl(context)
    }

    /**
     * Because this provider is unscoped, each injection gets a new RatingEventCounterImpl.
     */
    @Provides
    fun provideDefaultRatingEventCounter(context: Context): RatingEventCounter = RatingEventCounterImpl(context)

    @Provides
    fun provideGameCountRatingCase(
        finishToRateUseCase: GetGameFinishToRateUseCase,
        ratingEventCounter: RatingEventCounter,
    ): GameCountRatingCase = GameCountRatingCase(finishToRateUseCase, ratingEventCounter)
}
