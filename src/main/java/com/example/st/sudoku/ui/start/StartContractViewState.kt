/*
 * Implements the start screen view as a Moxy view state that sits between the presenter and the
 * real views. Each view method wraps its arguments in a matching ViewCommand, hands it to the
 * command queue so the command's strategy can record it, calls the method on every attached view,
 * and then tells the queue the command was applied. The inner command classes carry the arguments,
 * the tag and the strategy class, and replay the call on a view through apply when Moxy restores
 * state for a newly attached view.
 */
package com.example.st.sudoku.ui.start

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.example.st.sudoku.data.models.StartedGame
import com.example.st.sudoku.utils.AddToEndSingleByTagStateStrategy

/**
 * Implements StartContract.View itself, so the presenter calls these methods exactly as it would
 * on a real view.
 */
class `StartContract$View$$State` : MvpViewState<StartContract.View>(), StartContract.View {

    override fun showSettings() {
        val command = ShowSettingsCommand()
        // beforeApply runs before the view check, so the strategy records the command even when no
        // view is attached; with OneExecutionStateStrategy the command is queued and later
        // delivered once to the next view that attaches.
        mViewCommands.beforeApply(command)

        // With no views the method returns before afterApply, so a one-execution command stays
        // queued instead of being removed.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSettings()
        }

        // afterApply runs only once the call has reached the attached views; for one-execution
        // commands this removes the command so it is not replayed again.
        mViewCommands.afterApply(command)
    }

    override fun showStatistic() {
        val command = ShowStatisticCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStatistic()
        }

        mViewCommands.afterApply(command)
    }

    override fun showAchievements() {
        val command = ShowAchievementsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAchievements()
        }

        mViewCommands.afterApply(command)
    }

    override fun setGameButtonsClickable(clickable: Boolean) {
        // The flag is stored in the command, so a queued call replays with the same value; for
        // example setGameButtonsClickable(false) made with no view attached reaches the next view
        // as false.
        val command = SetGameButtonsClickableCommand(clickable)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGameButtonsClickable(clickable)
        }

        mViewCommands.afterApply(command)
    }

    override fun showContinueButton(startedGame: StartedGame) {
        // The command keeps the StartedGame reference it was given, and any replay passes that
        // same object to showContinueButton.
        val command = ShowContinueButtonCommand(startedGame)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showContinueButton(startedGame)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideContinueButton() {
        val command = HideContinueButtonCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideContinueButton()
        }

        mViewCommands.afterApply(command)
    }

    override fun showRestartButton() {
        val command = ShowRestartButtonCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRestartButton()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideRestartButton() {
        val command = HideRestartButtonCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideRestartButton()
        }

        mViewCommands.afterApply(command)
    }

    override fun startAchievementAnimation() {
        val command = StartAchievementAnimationCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startAchievementAnimation()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * openGame and the progress, toast and error methods below come from
     * StartNewGameContract.View; their strategies are set by the command classes in this view
     * state.
     */
    override fun openGame() {
        val command = OpenGameCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openGame()
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgressBar()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgressBar() {
        val command = HideProgressBarCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideProgressBar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Toasts use SkipStrategy, which records nothing in beforeApply, so a toast requested while no
     * view is attached is dropped and never shown later.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToastCommand(messageRes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(messageRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        // The String overload gets its own command class, ShowToast1Command, but keeps the same
        // "showToast" tag as the resource-id overload.
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showToast(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(messageRes: Int) {
        // Errors also use SkipStrategy, so only views attached at the moment of the call see them.
        val command = ShowErrorCommand(messageRes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(messageRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command's first constructor argument is its tag; the one-execution commands here use
     * the method name as the tag.
     */
    inner class ShowSettingsCommand
        : ViewCommand<StartContract.View>("showSettings", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartContract.View) {
            mvpView.showSettings()
        }

    }

    inner class ShowStatisticCommand
        : ViewCommand<StartContract.View>("showStatistic", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartContract.View) {
            mvpView.showStatistic()
        }

    }

    inner class ShowAchievementsCommand
        : ViewCommand<StartContract.View>("showAchievements", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartContract.View) {
            mvpView.showAchievements()
        }

    }

    /**
     * Commands that carry arguments copy the constructor parameter into a read-only field in init,
     * and apply later passes that field back to the view.
     */
    inner class SetGameButtonsClickableCommand(clickable: Boolean)
        : ViewCommand<StartContract.View>(
        "setGameButtonsClickable", OneExecutionStateStrategy::class.java
    ) {

        val clickable: Boolean

        init {
            this.clickable = clickable
        }

        override fun apply(mvpView: StartContract.View) {
            mvpView.setGameButtonsClickable(clickable)
        }

    }

    /**
     * The continue and restart commands use the button tag instead of the method name, so show and
     * hide of one button are queued under the same tag for AddToEndSingleByTagStateStrategy.
     */
    inner class ShowContinueButtonCommand(startedGame: StartedGame)
        : ViewCommand<StartContract.View>("continue", AddToEndSingleByTagStateStrategy::class.java) {

        val startedGame: StartedGame

        init {
            this.startedGame = startedGame
        }

        override fun apply(mvpView: StartContract.View) {
            mvpView.showContinueButton(startedGame)
        }

    }

    inner class HideContinueButtonCommand
        : ViewCommand<StartContract.View>("continue", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: StartContract.View) {
            mvpView.hideContinueButton()
        }

    }

    inner class ShowRestartButtonCommand
        : ViewCommand<StartContract.View>("restart", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: StartContract.View) {
            mvpView.showRestartButton()
        }

    }

    inner class HideRestartButtonCommand
        : ViewCommand<StartContract.View>("restart", AddToEndSingleByTagStateStrategy::class.java) {

        override fun apply(mvpView: StartContract.View) {
            mvpView.hideRestartButton()
        }

    }

    inner class StartAchievementAnimationCommand
        : ViewCommand<StartContract.View>(
        "startAchievementAnimation", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: StartContract.View) {
            mvpView.startAchievementAnimation()
        }

    }

    /**
     * OpenGameCommand is one-execution, so a game opening requested while no view is attached
     * still happens on the next attach, but only once.
     */
    inner class OpenGameCommand
        : ViewCommand<StartContract.View>("openGame", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: StartContract.View) {
            mvpView.openGame()
        }

    }

    inner class ShowProgressBarCommand
        : ViewCommand<StartContract.View>(
        "showProgressBar", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: StartContract.View) {
            mvpView.showProgressBar()
        }

    }

    inner class HideProgressBarCommand
        : ViewCommand<StartContract.View>(
        "hideProgressBar", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: StartContract.View) {
            mvpView.hideProgressBar()
        }

    }

    inner class ShowToastCommand(messageRes: Int)
        : ViewCommand<StartContract.View>("showToast", SkipStrategy::class.java) {

        val messageRes: Int

        init {
            this.messageRes = messageRes
        }

        override fun apply(mvpView: StartContract.View) {
            mvpView.showToast(messageRes)
        }

    }

    inner class ShowToast1Command(message: String)
        : ViewCommand<StartContract.View>("showToast", SkipStrategy::class.java) {

        val message: String

        init {
            this.message = message
        }

        override fun apply(mvpView: StartContract.View) {
            mvpView.showToast(message)
        }

    }

    inner class ShowErrorCommand(messageRes: Int)
        : ViewCommand<StartContract.View>("showError", SkipStrategy::class.java) {

        val messageRes: Int

        init {
            this.messageRes = messageRes
        }

        override fun apply(mvpView: StartContract.View) {
            mvpView.showError(messageRes)
        }

    }
}
