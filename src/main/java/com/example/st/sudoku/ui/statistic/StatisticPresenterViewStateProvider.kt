/*
 * Gives the presenter a new statistics view state, which records its commands and forwards them to
 * attached views.
 */
package com.example.st.sudoku.ui.statistic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `StatisticPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `StatisticContract$View$$State`()
    }

}
