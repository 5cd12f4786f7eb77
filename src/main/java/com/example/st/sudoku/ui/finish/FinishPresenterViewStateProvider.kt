/*
 * Gives the Moxy framework the generated FinishContract view state to use for FinishPresenter.
 */
package com.example.st.sudoku.ui.finish

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FinishPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FinishContract$View$$State`()
    }
}
