/*
 * Remote Config parameter names; ConfigRepositoryImpl uses each one both to register its
 * ConfigDefaults value and to read the current value, so renaming a key here changes which
 * parameter is read.
 */
package com.milatia.sudoku.shared.config.domain.usecase

class ConfigKey {
    companion object {
        const val REMOTE_CONFIG_DISABLED_AD_NETWORKS = "disabled_ad_networks"
        const val REMOTE_CONFIG_GAME_FINISH_TO_RATE = "game_finish_to_rate"
        const val REMOTE_CONFIG_GAME_START_TO_AD = "game_start_to_ad"
        const val REMOTE_CONFIG_AD_ENABLED = "ad_enabled"
        const val REMOTE_CONFIG_PRIVACY_POLICY_URL = "privacy_policy_url"
        const val BANNER_PLACEMENT = "banner_placement"
        const val BANNER_TYPE = "banner_type"
        const val BANNER_NATIVE_REFRESH_RATE = "native_banner_refresh_rate"
        const val DESTROY_AD_ON_CLOSE = "destroy_ad_on_close"
    }
}
