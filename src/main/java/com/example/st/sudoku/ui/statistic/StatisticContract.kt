/*
 * Declares the statistics screen's MVP pair: the presenter receives tab clicks and the clear flow,
 * and the view receives a tab selection, the numbers for one difficulty and a confirmation dialog.
 * Each view method is annotated with how its call is kept for views that attach later.
 */
package com.example.st.sudoku.ui.statistic

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.example.st.sudoku.ui.base.BaseContract
import com.example.st.sudoku.utils.AddToEndSingleByTagStateStrategy

interface StatisticContract {

    interface Presenter : BaseContract.Presenter {

        fun onShowEasyStatisticClick()

        fun onShowMediumStatisticClick()

        fun onShowHardStatisticClick()

        fun onShowExpertStatisticClick()

        /**
         * Clearing takes two steps: this only asks for the dialog, and data is erased by the
         * confirm method that follows.
         */
        fun onClearStatisticClick()

        fun onClearStatisticClickConfirm()

        fun onClearStatisticClickCancel()

    }

    interface View : BaseContract.View {

        /**
         * The four tab methods share the tag "tab", so the strategy sees every tab selection under
         * one tag rather than under four method names.
         */
        @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "tab")
        fun selectEasyTab()

        @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "tab")
        fun selectMediumTab()

        @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "tab")
        fun selectHardTab()

        @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "tab")
        fun selectExpertTab()

        @StateStrategyType(value = AddToEndSingleStrategy::class)
        fun setStatisticData(gameCount: Int, averageTime: Long, bestTime: Long)

        @StateStrategyType(value = OneExecutionStateStrategy::class)
        fun showClearStatisticConfirmDialog()

    }

}
