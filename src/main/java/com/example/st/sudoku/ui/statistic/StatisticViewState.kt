/*
 * Implements StatisticContract.View as a view state. Each call wraps its arguments in a command,
 * hands it to the command queue, then forwards the call to every attached view. By each command's
 * strategy, the queue decides which commands are kept and replayed to views that attach later, so
 * the presenter can call view methods while no view exists. The inner command classes carry the
 * arguments and strategy and repeat the call on replay.
 */
package com.example.st.sudoku.ui.statistic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.example.st.sudoku.utils.AddToEndSingleByTagStateStrategy

class `StatisticContract$View$$State` : MvpViewState<StatisticContract.View>(), StatisticContract.View {

    override fun selectEasyTab() {
        val viewCommand = SelectEasyTabCommand()
        // The command is queued before the views are checked, so a call made while no view is
        // attached is still stored for replay.
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.selectEasyTab()
        }

        // afterApply runs only after the views have received the call, and it lets the strategy
        // drop a command that should not be replayed.
        mViewCommands.afterApply(viewCommand)
    }

    override fun selectMediumTab() {
        val viewCommand = SelectMediumTabCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.selectMediumTab()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun selectHardTab() {
        val viewCommand = SelectHardTabCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.selectHardTab()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun selectExpertTab() {
        val viewCommand = SelectExpertTabCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.selectExpertTab()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The values arrive already derived by the presenter, and nothing is recomputed here.
     */
    override fun setStatisticData(gameCount: Int, averageTime: Long, bestTime: Long) {
        val viewCommand = SetStatisticDataCommand(gameCount, averageTime, bestTime)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.setStatisticData(gameCount, averageTime, bestTime)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showClearStatisticConfirmDialog() {
        val viewCommand = ShowClearStatisticConfirmDialogCommand()
        mViewCommands.beforeApply(viewCommand)

        // If the dialog is requested while no view is attached, the early return keeps this
        // one-execution command queued. The dialog then appears once a view attaches and is
        // removed after that.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showClearStatisticConfirmDialog()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Toasts from the base view use SkipStrategy, so they reach only the views attached at that
     * moment and are never replayed.
     */
    override fun showToast(message: Int) {
        val viewCommand = ShowToastCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showToast(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showToast(message: String) {
        // ShowToast1Command tells the String overload apart from the Int one, and both use the
        // command tag "showToast".
        val viewCommand = ShowToast1Command(message)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showToast(message)
        }

        mViewCommands.afterApply(viewCommand)
    }


    /**
     * All four tab commands pass the tag "tab" instead of their method names, which gives
     * AddToEndSingleByTagStateStrategy one shared tag for every tab selection.
     */
    inner class SelectEasyTabCommand : ViewCommand<StatisticContract.View>("tab", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: StatisticContract.View) {
            mvpView.selectEasyTab()
        }
    }

    inner class SelectMediumTabCommand : ViewCommand<StatisticContract.View>("tab", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: StatisticContract.View) {
            mvpView.selectMediumTab()
        }
    }

    inner class SelectHardTabCommand : ViewCommand<StatisticContract.View>("tab", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: StatisticContract.View) {
            mvpView.selectHardTab()
        }
    }

    inner class SelectExpertTabCommand : ViewCommand<StatisticContract.View>("tab", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: StatisticContract.View) {
            mvpView.selectExpertTab()
        }
    }

    /**
     * Holds the three values so the latest numbers can be reapplied. Under AddToEndSingleStrategy,
     * a newer call replaces the older one in the queue.
     */
    inner class SetStatisticDataCommand(
            val gameCount: Int,
            val averageTime: Long,
            val bestTime: Long
    ) : ViewCommand<StatisticContract.View>("setStatisticData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StatisticContract.View) {
            mvpView.setStatisticData(gameCount, averageTime, bestTime)
        }
    }

    inner class ShowClearStatisticConfirmDialogCommand : ViewCommand<StatisticContract.View>("showClearStatisticConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StatisticContract.View) {
            mvpView.showClearStatisticConfirmDialog()
        }
    }

    inner class ShowToastCommand(val message: Int) : ViewCommand<StatisticContract.View>("showToast", SkipStrategy::class.java) {
        override fun apply(mvpView: StatisticContract.View) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val message: String) : ViewCommand<StatisticContract.View>("showToast", SkipStrategy::class.java) {
        override fun apply(mvpView: StatisticContract.View) {
            mvpView.showToast(message)
        }
    }

}
