/*
 * Supplies the Moxy view state for StartContract.View, which records commands sent to the start
 * screen.
 */
package com.example.st.sudoku.ui.start

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `StartPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `StartContract$View$$State`()
}
