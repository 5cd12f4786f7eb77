/*
 * Base presenter that collects subclass Rx subscriptions in compositeDisposable and drops them
 * when the presenter is destroyed.
 */
package com.milatia.sudoku.component.ui.base

import androidx.annotation.CallSuper
import com.arellomobile.mvp.MvpPresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

open class BasePresenter<V : BaseContract.View> @Inject constructor() : MvpPresenter<V>(), BaseContract.Presenter {

    protected val compositeDisposable = CompositeDisposable()

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the held subscriptions but keeps the container usable.
        compositeDisposable.clear()
    }
}
