/*
 * Returns the configured banner placement string, fetched from the repository on every call.
 */
package com.milatia.sudoku.shared.config.domain.usecase

import javax.inject.Inject

class GetBannerAdPlacementUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    operator fun invoke(): String {
        return configRepository.getBannerPlacement()
    }
}
