/*
 * Lets Moxy fill the presenter field of SettingsFragment. It lists one local presenter field whose
 * instance comes from the fragment's providePresenter and is assigned back by bind.
 */
package com.example.st.sudoku.ui.settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SettingsFragment$$PresentersBinder`: PresenterBinder<SettingsFragment>() {

    inner class presenterBinder : PresenterField<SettingsFragment>(
            "presenter",
            PresenterType.LOCAL, null,
            SettingsPresenter::class.java) {

        override fun bind(target: SettingsFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing in the instance that providePresenter created.
            target.presenter = presenter as SettingsPresenter
        }

        override fun providePresenter(delegated: SettingsFragment) = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<SettingsFragment>>().apply {
        add(presenterBinder())
    }
}
