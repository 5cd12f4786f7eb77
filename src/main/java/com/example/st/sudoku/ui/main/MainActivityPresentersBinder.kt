/*
 * Tells the MVP library which presenter field MainActivity has and how to fill it. There is one
 * LOCAL field named "presenter" with no tag. It is created through the activity's providePresenter
 * and assigned by bind.
 */
package com.example.st.sudoku.ui.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): List<PresenterField<MainActivity>> {
        val presenters: MutableList<PresenterField<MainActivity>> =
            mutableListOf()
        presenters += presenterBinder()
        return presenters
    }

    inner class presenterBinder(
    ) : PresenterField<MainActivity>(
        "presenter", PresenterType.LOCAL, null,
        MainPresenter::class.java
    ) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>?) {
            // Fails if the presenter passed in is null or not a MainPresenter.
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegated: MainActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
