/*
 * Returns the repository's game-finish-to-rate Int, with no extra validation or clamping here.
 */
package com.milatia.sudoku.shared.config.domain.usecase

import javax.inject.Inject

class GetGameFinishToRateUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {

    operator fun invoke(): Int {
        return configRepository.getGameFinishToRate()
    }
}
