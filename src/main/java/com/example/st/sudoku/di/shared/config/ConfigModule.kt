/*
 * Provides one ConfigRepository per component, built on the injected FirebaseRemoteConfig.
 * @Singleton makes every injection in that component share it.
 */
package com.example.st.sudoku.di.shared.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.milatia.sudoku.shared.config.domain.usecase.ConfigRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ConfigModule {
    @Provides
    @Singleton
    fun provideConfigRepository(
        firebaseRemoteConfig: FirebaseRemoteConfig
    ): ConfigRepository {
        return ConfigRepository(firebaseRemoteConfig)
    }
}
