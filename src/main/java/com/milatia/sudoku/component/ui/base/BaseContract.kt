/*
 * Shared MVP contracts. Presenter is an empty marker, View adds toast and error messages to Moxy's
 * MvpView, and ProgressBarView adds loading commands.
 */
package com.milatia.sudoku.component.ui.base

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.example.st.sudoku.R

interface BaseContract {

    interface Presenter

    interface View : MvpView {

        /**
         * SkipStrategy keeps toasts and errors out of the view state, so they are not shown again
         * when a view reattaches.
         */
        @StateStrategyType(SkipStrategy::class)
        fun showToast(@StringRes message: Int)

        @StateStrategyType(SkipStrategy::class)
        fun showToast(message: String)

        /**
         * Callers may omit the message, and R.string.error_default is used then; overriding
         * implementations inherit that default.
         */
        @StateStrategyType(SkipStrategy::class)
        fun showError(@StringRes message: Int = R.string.error_default)
    }

    interface ProgressBarView : View {

        /**
         * The command runs once, waiting for an attached view if there is none, and is then
         * dropped, so a reattached view does not replay an old show or hide.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showProgressBar()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun hideProgressBar()
    }
}
