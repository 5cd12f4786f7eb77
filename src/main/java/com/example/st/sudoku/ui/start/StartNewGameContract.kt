/*
 * Shared contract for screens that can start a game: the view adds openGame to the progress-bar
 * view, and the presenter joins the base presenter with the new-game click callbacks.
 */
package com.example.st.sudoku.ui.start

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.example.st.sudoku.interfaces.OnNewGameClickListener
import com.milatia.sudoku.component.ui.base.BaseContract

interface StartNewGameContract {

    interface View : BaseContract.ProgressBarView {

        /**
         * Moxy runs openGame once and does not replay it when the view reattaches, so coming back
         * to the screen does not navigate again.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun openGame()
    }

    interface Presenter : BaseContract.Presenter,
        OnNewGameClickListener
}
