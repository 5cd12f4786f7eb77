/*
 * Screen state holding the statistic list; Empty is the shared initial value with no entries.
 */
package com.milatia.sudoku.feature.statistic.ui

import com.milatia.sudoku.shared.gamecore.domain.entity.Statistic

data class GameStatisticViewState(
    val statistic: List<Statistic> = emptyList()
) {
    companion object {
        val Empty = GameStatisticViewState()
    }
}
