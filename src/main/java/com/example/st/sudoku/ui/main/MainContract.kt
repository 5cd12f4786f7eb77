/*
 * Declares the main screen's view commands with their view-state strategies, and the presenter
 * callbacks for rate dialog buttons.
 */
package com.example.st.sudoku.ui.main

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.example.st.sudoku.utils.AddToEndSingleByTagStateStrategy
import com.milatia.sudoku.component.ui.base.BaseContract

interface MainContract {
    interface View : BaseContract.View {
        /**
         * Both keep-screen commands share the "screen timeout" tag, so the tag-based strategy
         * handles them as one group.
         */
        @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "screen timeout")
        fun enableKeepScreenOn()

        @StateStrategyType(AddToEndSingleByTagStateStrategy::class, tag = "screen timeout")
        fun disableKeepScreenOn()

        /**
         * Runs once on the attached view rather than being replayed on later attaches.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun enableRateApp(storeType: Int, installer: String)
    }

    interface Presenter : BaseContract.Presenter {
        /**
         * The parameters are nullable, although MainActivity always passes non-null values.
         */
        fun onRateGoToMarketClick(storeType: Int?, installer: String?)
        fun onRateLaterClick(storeType: Int?, installer: String?)
        fun onRateCancelClick(storeType: Int?, installer: String?)
    }
}
