/*
 * Stands between MainPresenter and its views. Each View method wraps its arguments in a
 * ViewCommand and records it in mViewCommands with beforeApply. It then forwards the call to every
 * attached view and calls afterApply. Each command's strategy class decides what is kept for views
 * that attach later; those views get the kept commands replayed through apply.
 */
package com.example.st.sudoku.ui.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.example.st.sudoku.utils.AddToEndSingleByTagStateStrategy

class `MainContract$View$$State` : MvpViewState<MainContract.View>(), MainContract.View {
    override fun enableKeepScreenOn() {
        val enableKeepScreenOnCommand = EnableKeepScreenOnCommand()
        // Recorded before the view check, so a call made while no view is attached still reaches
        // mViewCommands, and whatever its strategy keeps can be applied later.
        mViewCommands.beforeApply(enableKeepScreenOnCommand)

        val views = mViews
        // With no views attached, the method returns early and skips afterApply; afterApply runs
        // only once the command has been delivered.
        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.enableKeepScreenOn()
        }
        mViewCommands.afterApply(enableKeepScreenOnCommand)
    }

    /**
     * Uses the same "screen timeout" tag as DisableKeepScreenOnCommand, so a tag-based strategy
     * sees the two commands as one kind.
     */
    class EnableKeepScreenOnCommand :
            ViewCommand<MainContract.View>(
                    "screen timeout",
                    AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: MainContract.View) {
            mvpView.enableKeepScreenOn()
        }
    }

    override fun disableKeepScreenOn() {
        val disableKeepScreenOnCommand = DisableKeepScreenOnCommand()
        mViewCommands.beforeApply(disableKeepScreenOnCommand)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.disableKeepScreenOn()
        }
        mViewCommands.afterApply(disableKeepScreenOnCommand)
    }

    class DisableKeepScreenOnCommand :
            ViewCommand<MainContract.View>(
                    "screen timeout",
                    AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: MainContract.View) {
            mvpView.disableKeepScreenOn()
        }
    }

    override fun enableRateApp(storeType: Int, installer: String) {
        val enableRateAppCommand = EnableRateAppCommand(storeType, installer)
        mViewCommands.beforeApply(enableRateAppCommand)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.enableRateApp(storeType, installer)
        }
        mViewCommands.afterApply(enableRateAppCommand)
    }

    /**
     * Holds the arguments so apply can replay the exact call; OneExecutionStateStrategy lets it
     * run only once.
     */
    class EnableRateAppCommand(val storeType: Int, val installer: String) :
            ViewCommand<MainContract.View>(
                    "enableRateApp",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainContract.View) {
            mvpView.enableRateApp(storeType, installer)
        }
    }

    override fun showToast(arg0: Int) {
        val showToastCommand = ShowToastCommand(arg0)
        mViewCommands.beforeApply(showToastCommand)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.showToast(arg0)
        }
        mViewCommands.afterApply(showToastCommand)
    }

    /**
     * SkipStrategy keeps nothing, so a toast issued while no view is attached is lost.
     */
    class ShowToastCommand(val arg0: Int) :
            ViewCommand<MainContract.View>(
                    "showToast",
                    SkipStrategy::class.java) {
        override fun apply(mvpView: MainContract.View) {
            mvpView.showToast(arg0)
        }
    }

    /**
     * The String overload needs its own command class, ShowToast1Command, but it shares the
     * "showToast" tag.
     */
    override fun showToast(arg0: String) {
        val showToastCommand = ShowToast1Command(arg0)
        mViewCommands.beforeApply(showToastCommand)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.showToast(arg0)
        }
        mViewCommands.afterApply(showToastCommand)
    }

    class ShowToast1Command(val arg0: String) :
            ViewCommand<MainContract.View>(
                    "showToast",
                    SkipStrategy::class.java) {
        override fun apply(mvpView: MainContract.View) {
            mvpView.showToast(arg0)
        }
    }

    override fun showError(arg0: Int) {
        val showErrorCommand = ShowErrorCommand(arg0)
        mViewCommands.beforeApply(showErrorCommand)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        views.forEach {
            it.showError(arg0)
        }
        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * Like the toasts, errors are skipped rather than stored, so only the views attached at that
     * moment see them.
     */
    class ShowErrorCommand(val arg0: Int) :
            ViewCommand<MainContract.View>(
                    "showError",
                    SkipStrategy::class.java) {
        override fun apply(mvpView: MainContract.View) {
            mvpView.showError(arg0)
        }
    }
}
