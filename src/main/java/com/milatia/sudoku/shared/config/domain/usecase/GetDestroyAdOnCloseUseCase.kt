/*
 * Returns the destroy-ad-on-close flag from the repository, re-read on every invocation.
 */
package com.milatia.sudoku.shared.config.domain.usecase

import javax.inject.Inject

class GetDestroyAdOnCloseUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    operator fun invoke(): Boolean {
        return configRepository.getDestroyAdOnClose()
    }
}
