/*
 * Fallback values registered as Remote Config defaults by ConfigRepositoryImpl, each paired with a
 * ConfigKey constant; getters return them whenever no fetched value is active for that key.
 */
package com.milatia.sudoku.shared.config.domain.usecase

class ConfigDefaults {
    companion object {
        const val REMOTE_CONFIG_DISABLED_AD_NETWORKS_DEFAULT = ""
        const val GAME_FINISH_TO_RATE_DEFAULT = 3
        const val GAME_START_TO_AD_DEFAULT = 1
        const val REMOTE_CONFIG_AD_ENABLED_DEFAULT = true
        const val REMOTE_CONFIG_PRIVACY_POLICY_URL_DEFAULT = "https://puzzle-maker.example/privacypolicy/sudoku.html"
        const val REMOTE_BANNER_PLACEMENT_DEFAULT = "game_banner"
        /**
         * Matched case-sensitively against GetAdBannerTypeUseCase keys.
         */
        const val REMOTE_BANNER_TYPE_DEFAULT = "banner"
        const val REMOTE_BANNER_NATIVE_REFRESH_RATE_DEFAULT = 10000L //10 sec
        const val DESTROY_AD_ON_CLOSE_DEFAULT = false
    }
}
