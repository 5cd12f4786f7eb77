/*
 * Tells Moxy about the fragment's single presenter field, a LOCAL StartPresenter with no tag. Moxy
 * gets the instance through providePresenter, which calls StartFragment.providePresenter and so
 * the injected Provider, then passes it to bind, which stores it in StartFragment.presenter.
 */
package com.example.st.sudoku.ui.start

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `StartFragment$$PresentersBinder` : PresenterBinder<StartFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<StartFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<StartFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        StartPresenter::class.java
    ) {
        /**
         * The cast holds because the instance comes from providePresenter, which returns a
         * StartPresenter.
         */
        override fun bind(target: StartFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as StartPresenter
        }

        override fun providePresenter(delegated: StartFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
