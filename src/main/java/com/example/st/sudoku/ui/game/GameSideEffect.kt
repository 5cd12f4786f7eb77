/*
 * Lists the one-off events the game screen reacts to: cell animations, the finish result with a
 * rating flag, and navigation to statistics, achievements or settings. Because the class is
 * sealed, a when over these events can be exhaustive.
 */
package com.example.st.sudoku.ui.game

import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.models.FinishedGame

sealed class GameSideEffect {
    data class AnimateCellHighlight(val cell: Cell) : GameSideEffect()
    data class AnimateCellsAreaComplete(val cells: List<Cell>, val startFrom: Int) :
        GameSideEffect()

    data class AnimateFinish(val cells: List<Cell>) : GameSideEffect()

    data class ShowFinish(
        val finishedGame: FinishedGame,
        val mustShowRating: Boolean
    ) : GameSideEffect()

    data object ShowStatistic : GameSideEffect()
    data object ShowAchievements : GameSideEffect()
    data object ShowSettings : GameSideEffect()
}
