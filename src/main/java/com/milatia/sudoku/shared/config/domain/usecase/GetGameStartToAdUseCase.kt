/*
 * Returns the repository's game-start-to-ad count unchanged, so zero or negative values pass
 * through.
 */
package com.milatia.sudoku.shared.config.domain.usecase

import javax.inject.Inject

class GetGameStartToAdUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {

    operator fun invoke(): Int {
        return configRepository.getGameStartToAd()
    }
}
