/*
 * Declares the start screen's view and presenter contract on top of the new-game contract. The
 * view methods for navigation, button clickability and the achievement animation use
 * OneExecutionStateStrategy, so Moxy delivers each call once and does not replay it to a view that
 * attaches later. The presenter side adds click handlers for statistics, achievements, settings
 * and continuing a started game.
 */
package com.example.st.sudoku.ui.start

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.example.st.sudoku.data.models.StartedGame
import com.example.st.sudoku.utils.AddToEndSingleByTagStateStrategy

interface StartContract {

    interface View : StartNewGameContract.View {

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showSettings()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showStatistic()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showAchievements()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun setGameButtonsClickable(clickable: Boolean)

        /**
         * Both methods of each button pair are declared with the same tag ("continue" or
         * "restart"), and the generated commands pass that tag to
         * AddToEndSingleByTagStateStrategy.
         */
        @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "continue")
        fun showContinueButton(startedGame: StartedGame)

        @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "continue")
        fun hideContinueButton()

        @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "restart")
        fun showRestartButton()

        @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "restart")
        fun hideRestartButton()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun startAchievementAnimation()
    }

    interface Presenter : StartNewGameContract.Presenter {

        fun onStatisticClick()

        fun onAchievementsClick()

        fun onSettingsClick()

        fun onContinueGameClick()
    }
}
