/*
 * Records each call made on the settings view and forwards it to every attached view, so that a
 * view attaching later can be brought up to date from the command queue. Each public method wraps
 * its arguments in a command object and offers it to mViewCommands before delivery. It then calls
 * the same method directly on each attached view and reports the command as applied. The strategy
 * passed with each command decides whether the queue keeps, replaces or drops it. The three list
 * setters keep only the latest call per tag, the privacy-policy command runs once, and toast and
 * error commands are never stored.
 */
package com.example.st.sudoku.ui.settings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.example.st.sudoku.data.models.ConsentSetting
import com.example.st.sudoku.data.models.Setting

class `SettingsContract$View$$State` : MvpViewState<SettingsContract.View>(),
    SettingsContract.View {

    /**
     * Holds the list so the call can be replayed on a view attached later. Its tag lets
     * AddToEndSingleStrategy replace an older general-settings command instead of piling them up.
     */
    inner class SetGeneralSettingsCommand(val settings: List<Setting>) :
        ViewCommand<SettingsContract.View>("setGeneralSettings", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SettingsContract.View) {
            mvpView.setGeneralSettings(settings)
        }
    }

    inner class SetGameSettingsCommand(val settings: List<Setting>) :
        ViewCommand<SettingsContract.View>("setGameSettings", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SettingsContract.View) {
            mvpView.setGameSettings(settings)
        }
    }

    inner class SetConsentSettingsCommand(val settings: List<ConsentSetting>) :
        ViewCommand<SettingsContract.View>("setConsentSettings", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SettingsContract.View) {
            mvpView.setConsentSettings(settings)
        }
    }

    inner class ShowPrivacyPolicyCommand(val url: String) :
        ViewCommand<SettingsContract.View>("showPrivacyPolicy", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SettingsContract.View) {
            mvpView.showPrivacyPolicy(url)
        }
    }

    /**
     * Shares the "showToast" tag with ShowToast1Command. With SkipStrategy neither is queued, so a
     * toast sent while no view is attached is lost.
     */
    inner class ShowToastCommand(val messageRes: Int) :
        ViewCommand<SettingsContract.View>("showToast", SkipStrategy::class.java) {

        override fun apply(mvpView: SettingsContract.View) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * Wraps the String overload of showToast; the name suffix tells the two overloads' command
     * classes apart.
     */
    inner class ShowToast1Command(val message: String) :
        ViewCommand<SettingsContract.View>("showToast", SkipStrategy::class.java) {

        override fun apply(mvpView: SettingsContract.View) {
            mvpView.showToast(message)
        }
    }

    inner class ShowErrorCommand(val messageRes: Int) :
        ViewCommand<SettingsContract.View>("showError", SkipStrategy::class.java) {

        override fun apply(mvpView: SettingsContract.View) {
            mvpView.showError(messageRes)
        }
    }

    override fun setGeneralSettings(settings: List<Setting>) {
        val command = SetGeneralSettingsCommand(settings)
        // Must run before the empty-view check so the command is queued even when no view is
        // attached yet.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued and runs when a
        // view attaches. With views present, it is applied now and then removed.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGeneralSettings(settings)
        }

        mViewCommands.afterApply(command)
    }

    override fun setGameSettings(settings: List<Setting>) {
        val command = SetGameSettingsCommand(settings)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGameSettings(settings)
        }

        mViewCommands.afterApply(command)
    }

    override fun setConsentSettings(settings: List<ConsentSetting>) {
        val command = SetConsentSettingsCommand(settings)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setConsentSettings(settings)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPrivacyPolicy(url: String) {
        val command = ShowPrivacyPolicyCommand(url)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPrivacyPolicy(url)
        }

        // For the one-execution strategy this drops the command from the queue, so it is not shown
        // again after a view reattaches.
        mViewCommands.afterApply(command)
    }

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
}
