/*
 * Gives Moxy a new SettingsContract view-state object for SettingsPresenter, which queues view
 * commands for the presenter.
 */
package com.example.st.sudoku.ui.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SettingsContract$View$$State`()
}
