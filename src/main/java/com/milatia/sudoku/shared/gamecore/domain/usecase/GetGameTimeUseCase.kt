/*
 * Returns the current game time by reading the repository's time property on each invocation.
 */
package com.milatia.sudoku.shared.gamecore.domain.usecase

import com.milatia.sudoku.shared.gamecore.domain.repository.GameDataRepository

import javax.inject.Inject

class GetGameTimeUseCase @Inject constructor(
    private val gameDataRepository: GameDataRepository,
) {
    operator fun invoke() = gameDataRepository.time
}
