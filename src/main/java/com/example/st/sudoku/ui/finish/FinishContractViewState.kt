/*
 * Holds the finish screen's view state. It implements FinishContract.View itself, so the presenter
 * calls it, and it turns each call into a ViewCommand. Each command is recorded in mViewCommands
 * through its strategy, forwarded to every view in mViews, and then reported back to the strategy
 * as delivered. Commands the strategy kept are replayed by the MvpViewState base to views that
 * attach later, which is how the screen's state survives a recreated view. Each nested command
 * class stores the call's arguments and calls the same View method again in apply.
 */
package com.example.st.sudoku.ui.finish

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.example.st.sudoku.utils.AddToEndSingleByTagStateStrategy
import com.google.android.play.core.review.ReviewInfo
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.bravelin.achivements.data.models.Achievement

class `FinishContract$View$$State` :
    MvpViewState<FinishContract.View>(),
    FinishContract.View {
    /**
     * Every method here follows one order. beforeApply runs first even with no view attached, so a
     * storing strategy can queue the command for later. afterApply runs only once at least one
     * view has received the command. For example, under OneExecutionStateStrategy a showHome call
     * made while detached stays queued and is removed only after the next attached view has run
     * it.
     */
    override fun showNewGameDifficultyChooser(showRestart: Boolean) {
        val command = ShowNewGameDifficultyChooserCommand(showRestart)
        mViewCommands.beforeApply(command)
        // When the list is null or empty, both the forwarding loop and afterApply are skipped,
        // leaving the command as beforeApply recorded it.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showNewGameDifficultyChooser(showRestart)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideNewGameDifficultyChooser() {
        val command = HideNewGameDifficultyChooserCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideNewGameDifficultyChooser()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * If this is called twice, AddToEndSingleStrategy swaps the first SetLastGameStatisticCommand
     * for the second. A view attaching afterwards receives only the second difficulty, time and
     * betterTime.
     */
    override fun setLastGameStatistic(difficulty: Difficulty, time: Long, betterTime: Long) {
        val command = SetLastGameStatisticCommand(difficulty, time, betterTime)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setLastGameStatistic(difficulty, time, betterTime)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null achievement is recorded like any other value, so it displaces an earlier non-null one
     * under the same single-entry strategy.
     */
    override fun setAchievement(achievement: Achievement?) {
        val command = SetAchievementCommand(achievement)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setAchievement(achievement)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showHome() {
        val command = ShowHomeCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showHome()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showStatistic() {
        val command = ShowStatisticCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showStatistic()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showAchievements() {
        val command = ShowAchievementsCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showAchievements()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command holds this ReviewInfo instance until a view runs it, so a queued prompt uses the
     * object the presenter passed in.
     */
    override fun showGoogleRating(reviewInfo: ReviewInfo) {
        val command = ShowGoogleRatingCommand(reviewInfo)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showGoogleRating(reviewInfo)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showSamsungRating(deeplink: String) {
        val command = ShowSamsungRatingCommand(deeplink)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSamsungRating(deeplink)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showCustomRating() {
        val command = ShowCustomRatingCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showCustomRating()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showConfettiAnimation(finishedGame: Int) {
        val command = ShowConfettiAnimationCommand(finishedGame)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showConfettiAnimation(finishedGame)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * openGame, the progress bar calls, showToast and showError belong to
     * StartNewGameContract.View. Here they are wired to one-execution or skip strategies.
     */
    override fun openGame() {
        val command = OpenGameCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openGame()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgressBar()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideProgressBar() {
        val command = HideProgressBarCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideProgressBar()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy stores nothing in beforeApply. A toast or error raised while no view is
     * attached is therefore lost rather than shown on the next attach.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToastCommand(messageRes)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(messageRes)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This String overload gets its own command class, ShowToast1Command, yet shares the
     * "showToast" tag with the resource-id overload.
     */
    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(messageRes: Int) {
        val command = ShowErrorCommand(messageRes)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(messageRes)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The explicit "bottom dialog" tag replaces the method-name tag used by the other commands.
     * HideNewGameDifficultyChooserCommand passes the same tag, so the tag-based strategy receives
     * one key for both directions of the chooser.
     */
    inner class ShowNewGameDifficultyChooserCommand internal constructor(val showRestart: Boolean) :
        ViewCommand<FinishContract.View>("bottom dialog", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showNewGameDifficultyChooser(
                showRestart
            )
        }
    }

    /**
     * Takes no arguments; its only state is the shared tag and strategy handed to ViewCommand.
     */
    inner class HideNewGameDifficultyChooserCommand internal constructor() :
        ViewCommand<FinishContract.View>("bottom dialog", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.hideNewGameDifficultyChooser()
        }
    }

    /**
     * The tag is the method name. The three values are captured at call time, so a replay shows
     * exactly what the presenter last sent.
     */
    inner class SetLastGameStatisticCommand internal constructor(
        val difficulty: Difficulty,
        val time: Long,
        val betterTime: Long,
    ) : ViewCommand<FinishContract.View>("setLastGameStatistic", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.setLastGameStatistic(difficulty, time, betterTime)
        }
    }

    /**
     * The nullable field lets a replay clear the achievement on a new view as well as set it.
     */
    inner class SetAchievementCommand internal constructor(val achievement: Achievement?) :
        ViewCommand<FinishContract.View>("setAchievement", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.setAchievement(achievement)
        }
    }

    inner class ShowHomeCommand internal constructor() :
        ViewCommand<FinishContract.View>("showHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showHome()
        }
    }

    inner class ShowStatisticCommand internal constructor() :
        ViewCommand<FinishContract.View>("showStatistic", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showStatistic()
        }
    }

    inner class ShowAchievementsCommand internal constructor() :
        ViewCommand<FinishContract.View>("showAchievements", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showAchievements()
        }
    }

    /**
     * Under OneExecutionStateStrategy this command, and the ReviewInfo it holds, leaves the queue
     * once a view has applied it.
     */
    inner class ShowGoogleRatingCommand internal constructor(val reviewInfo: ReviewInfo) :
        ViewCommand<FinishContract.View>("showGoogleRating", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showGoogleRating(reviewInfo)
        }
    }

    /**
     * The deeplink string is kept unchanged and handed to the view exactly as the presenter
     * supplied it.
     */
    inner class ShowSamsungRatingCommand internal constructor(val deeplink: String) :
        ViewCommand<FinishContract.View>("showSamsungRating", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showSamsungRating(deeplink)
        }
    }

    inner class ShowCustomRatingCommand internal constructor() :
        ViewCommand<FinishContract.View>("showCustomRating", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showCustomRating()
        }
    }

    /**
     * The finishedGame count is captured when the presenter calls, not read when the view later
     * applies the command.
     */
    inner class ShowConfettiAnimationCommand internal constructor(val finishedGame: Int) :
        ViewCommand<FinishContract.View>("showConfettiAnimation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showConfettiAnimation(finishedGame)
        }
    }

    /**
     * The one-execution commands from the start-new-game contract are queued while detached, run
     * once on attach and then dropped. For example, a showProgressBar issued during recreation
     * still reaches the new view.
     */
    inner class OpenGameCommand internal constructor() :
        ViewCommand<FinishContract.View>("openGame", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.openGame()
        }
    }

    /**
     * Nothing pairs this with HideProgressBarCommand in the queue. Each is a separate
     * one-execution entry, replayed in the order recorded.
     */
    inner class ShowProgressBarCommand internal constructor() :
        ViewCommand<FinishContract.View>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showProgressBar()
        }
    }

    inner class HideProgressBarCommand internal constructor() :
        ViewCommand<FinishContract.View>("hideProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.hideProgressBar()
        }
    }

    /**
     * apply is reached only when stored commands are replayed, and SkipStrategy never stores any.
     * Toasts are therefore delivered only by the direct loop in showToast.
     */
    inner class ShowToastCommand internal constructor(val messageRes: Int) :
        ViewCommand<FinishContract.View>("showToast", SkipStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showToast(messageRes)
        }
    }

    inner class ShowToast1Command internal constructor(val message: String) :
        ViewCommand<FinishContract.View>("showToast", SkipStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showToast(message)
        }
    }

    /**
     * Like the toast commands, an error raised with no view attached never reaches a view that
     * attaches later.
     */
    inner class ShowErrorCommand internal constructor(val messageRes: Int) :
        ViewCommand<FinishContract.View>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: FinishContract.View) {
            mvpView.showError(messageRes)
        }
    }

}
