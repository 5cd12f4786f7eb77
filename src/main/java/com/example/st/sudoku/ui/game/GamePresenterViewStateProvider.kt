/*
 * Supplies GamePresenter's view state: every call returns a new `GameContract$View$$State`
 * instance.
 */
package com.example.st.sudoku.ui.game

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `GamePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `GameContract$View$$State`()
    }
}
