/*
 * Fetches the statistics list from the injected StatisticRepository on each invocation and returns
 * it unchanged. Each Statistic in the list carries a difficulty with its game count and times.
 */
package com.milatia.sudoku.shared.gamecore.domain.usecase

import com.milatia.sudoku.shared.gamecore.domain.entity.Statistic
import com.milatia.sudoku.shared.gamecore.domain.repository.StatisticRepository

import javax.inject.Inject

class GetStatisticListUseCase @Inject constructor(
    private val statisticRepository: StatisticRepository,
) {
    operator fun invoke(): List<Statistic> = statisticRepository.getStatisticList()
}
