/*
 * Returns the repository's ad-enabled flag, read fresh on each invocation without caching.
 */
package com.milatia.sudoku.shared.config.domain.usecase

import javax.inject.Inject

class GetAdEnabledUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    operator fun invoke(): Boolean {
        return configRepository.getAdEnabled()
    }
}
