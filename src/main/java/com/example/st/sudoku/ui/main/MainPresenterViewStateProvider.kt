/*
 * Supplies MainPresenter with a new MainContract$View$$State each time getViewState is called.
 */
package com.example.st.sudoku.ui.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainContract$View$$State`()
    }
}
