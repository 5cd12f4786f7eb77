/*
 * Reads typed settings from Firebase Remote Config, whose local defaults for every key come from
 * ConfigDefaults. initDefaults registers those defaults once per instance, then fetches and
 * activates server values. Getters do not wait for it; each reads whatever value is active at call
 * time.
 */
package com.milatia.sudoku.shared.config.domain.usecase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await

class ConfigRepositoryImpl @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : ConfigRepository {

    /**
     * Serializes initDefaults callers, so concurrent calls queue and each runs its own fetch after
     * the previous one finishes.
     */
    private val defaultsMutex = Mutex()
    /**
     * Lazy, so setDefaultsAsync runs on first access only; later callers await the same Deferred,
     * which rethrows if that one attempt failed.
     */
    private val initDeferred: Deferred<Void?> by lazy {
        firebaseRemoteConfig.setDefaultsAsync(
            mapOf(
                ConfigKey.REMOTE_CONFIG_GAME_START_TO_AD to ConfigDefaults.GAME_START_TO_AD_DEFAULT,
                ConfigKey.REMOTE_CONFIG_GAME_FINISH_TO_RATE to ConfigDefaults.GAME_FINISH_TO_RATE_DEFAULT,
                ConfigKey.REMOTE_CONFIG_AD_ENABLED to ConfigDefaults.REMOTE_CONFIG_AD_ENABLED_DEFAULT,
                ConfigKey.REMOTE_CONFIG_PRIVACY_POLICY_URL to ConfigDefaults.REMOTE_CONFIG_PRIVACY_POLICY_URL_DEFAULT,
                ConfigKey.REMOTE_CONFIG_DISABLED_AD_NETWORKS to ConfigDefaults.REMOTE_CONFIG_DISABLED_AD_NETWORKS_DEFAULT,
                ConfigKey.BANNER_PLACEMENT to ConfigDefaults.REMOTE_BANNER_PLACEMENT_DEFAULT,
                ConfigKey.DESTROY_AD_ON_CLOSE to ConfigDefaults.DESTROY_AD_ON_CLOSE_DEFAULT,
                ConfigKey.BANNER_TYPE to ConfigDefaults.REMOTE_BANNER_TYPE_DEFAULT,
                ConfigKey.BANNER_NATIVE_REFRESH_RATE to ConfigDefaults.REMOTE_BANNER_NATIVE_REFRESH_RATE_DEFAULT
            )
        ).asDeferred()
    }

    override suspend fun initDefaults() {
        defaultsMutex.withLock {
            initDeferred.await()
            // await throws if fetch or activation fails, so initDefaults propagates the error to
            // its caller.
            firebaseRemoteConfig.fetchAndActivate().await()
        }
    }

    override fun getDisabledAdNetworks(): List<String> {
        val disabledAdNetworksString = firebaseRemoteConfig.getString(
            ConfigKey.REMOTE_CONFIG_DISABLED_AD_NETWORKS
        )
        // Blank or whitespace-only values yield an empty list instead of one empty entry.
        if (disabledAdNetworksString.isBlank()) return emptyList()

        // Splits on commas and trims each item: " a, b " gives [a, b]; empty segments from "a,,b"
        // are kept.
        return disabledAdNetworksString.split(",").map { it.trim() }
    }

    override fun getGameFinishToRate(): Int {
        // toInt keeps the low 32 bits, so values outside Int range wrap; 3 stays 3.
        return firebaseRemoteConfig.getLong(
            ConfigKey.REMOTE_CONFIG_GAME_FINISH_TO_RATE
        ).toInt()
    }

    override fun getGameStartToAd(): Int {
        return firebaseRemoteConfig.getLong(
            ConfigKey.REMOTE_CONFIG_GAME_START_TO_AD
        ).toInt()
    }

    override fun getAdEnabled(): Boolean {
        return firebaseRemoteConfig.getBoolean(
            ConfigKey.REMOTE_CONFIG_AD_ENABLED
        )
    }

    override fun getPrivacyPolicyUrl(): String {
        return firebaseRemoteConfig.getString(
            ConfigKey.REMOTE_CONFIG_PRIVACY_POLICY_URL
        )
    }

    override fun getBannerPlacement(): String {
        return firebaseRemoteConfig.getString(
            ConfigKey.BANNER_PLACEMENT
        )
    }

    override fun getBannerType(): String {
        return firebaseRemoteConfig.getString(
            ConfigKey.BANNER_TYPE
        )
    }

    /**
     * Returned as stored, without narrowing, unlike the two Int getters.
     */
    override fun getNativeBannerRefreshRate(): Long {
        return firebaseRemoteConfig.getLong(
            ConfigKey.BANNER_NATIVE_REFRESH_RATE
        )
    }

    override fun getDestroyAdOnClose(): Boolean {
        return firebaseRemoteConfig.getBoolean(
            ConfigKey.DESTROY_AD_ON_CLOSE
        )
    }
}
