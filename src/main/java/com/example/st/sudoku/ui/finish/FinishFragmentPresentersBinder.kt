/*
 * Connects FinishFragment's presenter field to the MVP library: the library asks this binder for
 * the fragment's presenter fields, creates the presenter through the fragment's providePresenter
 * and writes it back into the field.
 */
package com.example.st.sudoku.ui.finish

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FinishFragment$$PresentersBinder` : PresenterBinder<FinishFragment>() {

    /**
     * Describes the field named presenter as LOCAL with a null tag, holding a FinishPresenter.
     */
    inner class presenterBinder : PresenterField<FinishFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        FinishPresenter::class.java
    ) {
        override fun bind(target: FinishFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only returns FinishPresenter.
            target.presenter = presenter as FinishPresenter
        }

        override fun providePresenter(delegated: FinishFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<FinishFragment>> {
        // The list holds one entry, the single presenter field.
        val presenters = mutableListOf<PresenterField<FinishFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
