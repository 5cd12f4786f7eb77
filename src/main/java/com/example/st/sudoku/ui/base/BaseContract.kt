/*
 * Shared Moxy MVP contracts whose view commands declare how they are replayed.
 */
package com.example.st.sudoku.ui.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseContract {

    interface Presenter

    interface View : MvpView {

        /**
         * SkipStrategy keeps toasts out of the view state, so a toast sent with no view attached
         * is dropped.
         */
        @StateStrategyType(SkipStrategy::class)
        fun showToast(message: Int)

        @StateStrategyType(SkipStrategy::class)
        fun showToast(message: String)
    }

    interface ProgressBarView : View {

        /**
         * Each progress command runs once on an attached view and then leaves the state, so
         * re-attaching does not repeat it.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showProgressBar()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun hideProgressBar()
    }
}
