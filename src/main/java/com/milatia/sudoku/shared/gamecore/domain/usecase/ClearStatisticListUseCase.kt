/*
 * Clears stored statistics by delegating to the injected StatisticRepository; invoke lets callers
 * call the instance like a function.
 */
package com.milatia.sudoku.shared.gamecore.domain.usecase

import com.milatia.sudoku.shared.gamecore.domain.repository.StatisticRepository

import javax.inject.Inject

class ClearStatisticListUseCase @Inject constructor(
    private val statisticRepository: StatisticRepository,
) {
    operator fun invoke() = statisticRepository.clearStatistic()
}
