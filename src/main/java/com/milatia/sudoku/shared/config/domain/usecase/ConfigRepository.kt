/*
 * Contract for typed app settings, plus a factory that backs it with Remote Config.
 */
package com.milatia.sudoku.shared.config.domain.usecase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

interface ConfigRepository {
    /**
     * Must complete before getters reflect fetched values; until then they return defaults or
     * library fallbacks.
     */
    suspend fun initDefaults()

    fun getDisabledAdNetworks(): List<String>
    fun getGameFinishToRate(): Int
    fun getGameStartToAd(): Int
    fun getAdEnabled(): Boolean
    fun getPrivacyPolicyUrl(): String
    fun getBannerPlacement(): String
    fun getBannerType(): String
    fun getNativeBannerRefreshRate(): Long
    fun getDestroyAdOnClose(): Boolean
}

fun ConfigRepository(
    firebaseRemoteConfig: FirebaseRemoteConfig
): ConfigRepository = ConfigRepositoryImpl(firebaseRemoteConfig)
