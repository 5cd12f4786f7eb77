/*
 * Stores a new game time by assigning it to the repository's time property, with no check on the
 * value.
 */
package com.milatia.sudoku.shared.gamecore.domain.usecase

import com.milatia.sudoku.shared.gamecore.domain.repository.GameDataRepository

import javax.inject.Inject

class SetGameTimeUseCase @Inject constructor(
    private val gameDataRepository: GameDataRepository,
) {
    operator fun invoke(time: Long) {
        gameDataRepository.time = time
    }
}
