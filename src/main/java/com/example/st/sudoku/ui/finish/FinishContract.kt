/*
 * Declares the finish-screen contract between a view and its presenter, adding to the
 * start-new-game contract. The View side covers the difficulty chooser, the last game's result,
 * navigation, rating prompts and confetti, and the Presenter side has the matching click and
 * rating callbacks. The annotation on each View method picks the strategy that decides whether a
 * call is remembered and replayed to a view that attaches later.
 */
package com.example.st.sudoku.ui.finish

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.example.st.sudoku.ui.start.StartNewGameContract
import com.example.st.sudoku.utils.AddToEndSingleByTagStateStrategy
import com.google.android.play.core.review.ReviewInfo
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.bravelin.achivements.data.models.Achievement

interface FinishContract {

    interface View : StartNewGameContract.View {
        /**
         * Show and hide carry the same "bottom dialog" tag, so the tag-based strategy sees both
         * under one key instead of one key per method.
         */
        @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "bottom dialog")
        fun showNewGameDifficultyChooser(showRestart: Boolean)

        @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "bottom dialog")
        fun hideNewGameDifficultyChooser()

        /**
         * AddToEndSingleStrategy keeps only the latest call, so a recreated view gets the final
         * statistic once instead of every earlier call.
         */
        @StateStrategyType(AddToEndSingleStrategy::class)
        fun setLastGameStatistic(difficulty: Difficulty, time: Long, betterTime: Long)

        @StateStrategyType(AddToEndSingleStrategy::class)
        fun setAchievement(achievement: Achievement?)

        /**
         * One-execution commands wait in the queue until a view runs them and are then dropped, so
         * navigation and rating prompts do not repeat after recreation.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showHome()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showStatistic()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showAchievements()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showGoogleRating(reviewInfo: ReviewInfo)

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showSamsungRating(deeplink: String)

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showCustomRating()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showConfettiAnimation(finishedGame: Int)

    }

    interface Presenter : StartNewGameContract.Presenter {
        fun onStartNewGameClick()

        fun onNewGameDifficultyChooserHidden()

        fun onGoHomeClick()

        fun onStatisticClick()

        fun onAchievementMenuClick()

        fun onAchievementClick(id: String)

        fun onRatingShow()

        fun onGoogleRatingShow()

        fun onGoogleRatingFail()

        fun onSamsungRatingShow()

        fun onSamsungRatingFail()
    }

}
