/*
 * Suspends until the repository registers defaults and fetches config, letting any failure
 * propagate.
 */
package com.milatia.sudoku.shared.config.domain.usecase

import javax.inject.Inject

class InitDefaultConfigUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    suspend operator fun invoke() {
        return configRepository.initDefaults()
    }
}
