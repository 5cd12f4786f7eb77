/*
 * Maps the configured banner type string to ConfigAdBannerType, defaulting to BANNER.
 */
package com.milatia.sudoku.shared.config.domain.usecase

import javax.inject.Inject

class GetAdBannerTypeUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    operator fun invoke(): ConfigAdBannerType {
        // Exact, case-sensitive match: "native" gives NATIVE, while "Native" or an unknown value
        // falls back to BANNER.
        return when(configRepository.getBannerType()) {
            KEY_BANNER -> ConfigAdBannerType.BANNER
            KEY_NATIVE -> ConfigAdBannerType.NATIVE
            else -> ConfigAdBannerType.BANNER
        }
    }

    companion object {
        const val KEY_BANNER = "banner"
        const val KEY_NATIVE = "native"
    }
}
