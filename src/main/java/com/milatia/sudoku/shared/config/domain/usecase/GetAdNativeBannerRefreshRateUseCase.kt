/*
 * Returns the native banner refresh rate, or 0 if the repository call throws any exception.
 */
package com.milatia.sudoku.shared.config.domain.usecase

import javax.inject.Inject

class GetAdNativeBannerRefreshRateUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    operator fun invoke(): Long {
        return runCatching { configRepository.getNativeBannerRefreshRate() }.getOrDefault(0)
    }
}
