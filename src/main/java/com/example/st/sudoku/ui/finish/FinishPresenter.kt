/*
 * Drives the end-of-game screen: on first view attach it pushes the finished game's statistics and
 * achievement to the view, logs analytics events and, if mustShowRating is set, starts a rating
 * flow chosen by installer store. Google Play and Samsung get their in-app review, and a failed
 * request or availability check falls back to the custom rating dialog; other stores get the
 * custom dialog directly. finishedGame must be assigned before the first attach. Button callbacks
 * forward to the view or the superclass and log their own events.
 */
package com.example.st.sudoku.ui.finish

import androidx.core.os.bundleOf
import com.arellomobile.mvp.InjectViewState
import com.example.st.sudoku.data.models.FinishedGame
import com.example.st.sudoku.data.models.InstallerStoreType
import com.example.st.sudoku.game.GameDataHelper
import com.example.st.sudoku.ui.start.StartNewGamePresenter
import com.example.st.sudoku.utils.InstallerStoreTypeProvider
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.vorlonsoft.android.rate.StoreType
import io.reactivex.Completable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxSingle
import ru.st.rating.core.RatingManager
import ru.st.rating.samsunginapp.SamsungInAppReview
import unnamed.performOnBackgroundOutOnMain
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class FinishPresenter @Inject constructor(
    gameDataHelper: GameDataHelper,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val ratingManager: RatingManager,
    private val installerStoreTypeProvider: InstallerStoreTypeProvider,
    private val reviewManager: ReviewManager,
    private val samsungInAppReview: SamsungInAppReview,
) : StartNewGamePresenter<FinishContract.View>(gameDataHelper), FinishContract.Presenter {

    /**
     * Read in onFirstViewAttach, so it must be assigned before the view first attaches; an
     * unassigned lateinit throws UninitializedPropertyAccessException there.
     */
    lateinit var finishedGame: FinishedGame
    /**
     * Defaults to false, which skips every rating flow; true makes checkShouldShowRating record
     * the rating as shown and pick a store-specific flow.
     */
    var mustShowRating: Boolean = false

    /**
     * Resolved lazily on first use, so the provider is queried at most once per presenter, and
     * only when a rating flow is needed.
     */
    private val installerStoreType: InstallerStoreType by lazy {
        installerStoreTypeProvider.provide()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setLastGameStatistic(
            finishedGame.difficulty,
            finishedGame.time,
            finishedGame.betterTime
        )
        viewState.setAchievement(finishedGame.achievement)
        firebaseAnalytics.logEvent(
            "game_finish",
            bundleOf("difficulty" to finishedGame.difficulty.name)
        )
        sendGameCountEvent(finishedGame.gameCount)
        // The rating flow is chosen before confetti is requested, but the Google and Samsung paths
        // finish asynchronously, so confetti can appear before their result arrives.
        checkShouldShowRating()
        viewState.showConfettiAnimation(finishedGame.gameCount)
    }

    /**
     * Only the milestones 1 to 10 and 20, 30, 40 and 50 map to an event name. For example, 7 logs
     * finished_count_7, 20 logs finished_count_20, and 12 maps to null so nothing is logged.
     */
    private fun sendGameCountEvent(gameCount: Int) {
        when (gameCount) {
            1 -> "finished_count_1"
            2 -> "finished_count_2"
            3 -> "finished_count_3"
            4 -> "finished_count_4"
            5 -> "finished_count_5"
            6 -> "finished_count_6"
            7 -> "finished_count_7"
            8 -> "finished_count_8"
            9 -> "finished_count_9"
            10 -> "finished_count_10"
            20 -> "finished_count_20"
            30 -> "finished_count_30"
            40 -> "finished_count_40"
            50 -> "finished_count_50"
            else -> null
        }?.let {
            firebaseAnalytics.logEvent(it, null)
        }
    }

    private fun checkShouldShowRating() {
        if (mustShowRating) {
            // Recorded before any flow starts, so a later failure or fallback still counts as
            // shown.
            ratingManager.setRateWasShow()
            // Store types with their own in-app review flow; any other store gets the custom dialog
            when (installerStoreType.type) {
                StoreType.GOOGLEPLAY -> showGoogleInAppRating()
                StoreType.SAMSUNG -> showSamsungInAppRating()
                else -> viewState.showCustomRating()
            }
        }
    }

    private fun showGoogleInAppRating() {
        // The request runs asynchronously. On success the view launches the review with the
        // ReviewInfo. On failure the event is logged with true and the custom dialog is shown
        // instead.
        val request = reviewManager.requestReviewFlow()
        request.addOnSuccessListener { reviewInfo: ReviewInfo ->
            viewState.showGoogleRating(reviewInfo)
        }
        request.addOnFailureListener {
            onInAppRatingFail("rate_google_fail", true)
            viewState.showCustomRating()
        }
    }

    private fun showSamsungInAppRating() {
        // The Samsung availability check is wrapped in an Rx Single, capped at one second and
        // tracked in the inherited compositeDisposable. A timeout, an error, missing authority or
        // a null deeplink each log rate_samsung_fail with true and fall back to the custom dialog.
        compositeDisposable += rxSingle {
            samsungInAppReview.isAvailable()
        }
            .timeout(1, TimeUnit.SECONDS)
            .performOnBackgroundOutOnMain()
            .subscribeBy(
                onError = {
                    onInAppRatingFail("rate_samsung_fail", true)
                    viewState.showCustomRating()
                },
                onSuccess = { result ->
                    val deeplinkUri = result.deeplinkUri
                    if (result.hasAuthority && deeplinkUri != null) {
                        // Reached only with authority and a non-null deeplink, so the view
                        // receives a non-null Uri.
                        viewState.showSamsungRating(deeplinkUri)
                    } else {
                        onInAppRatingFail("rate_samsung_fail", true)
                        viewState.showCustomRating()
                    }
                }
            )
    }

    override fun onStartNewGameClick() {
        viewState.showNewGameDifficultyChooser(false)
    }

    override fun processNewGame(difficulty: Difficulty) {
        super.processNewGame(difficulty)
        firebaseAnalytics.logEvent(
            "game_start_from_finish",
            bundleOf("difficulty" to difficulty.name)
        )
    }

    override fun processGameStart(dataJobCompletable: Completable, onComplete: () -> Unit) {
        // Closes the chooser before handing the data job and completion callback to the
        // superclass.
        viewState.hideNewGameDifficultyChooser()
        super.processGameStart(dataJobCompletable, onComplete)
    }

    override fun onRestartClick() {
        super.onRestartClick()
        firebaseAnalytics.logEvent("game_restart_from_finish", null)
    }

    override fun onGoHomeClick() {
        viewState.showHome()
    }

    override fun onStatisticClick() {
        viewState.showStatistic()
    }

    override fun onNewGameDifficultyChooserHidden() {
        viewState.hideNewGameDifficultyChooser()
    }

    override fun onGoogleRatingShow() {
        firebaseAnalytics.logEvent("rate_google_show", null)
    }

    /**
     * Reported by the view after launching the Google flow. It is logged with false because no
     * custom dialog follows here, unlike a failure of the review request.
     */
    override fun onGoogleRatingFail() {
        onInAppRatingFail("rate_google_fail", false)
    }

    /**
     * The bundle flag records whether the custom dialog is shown as a fallback. Callers pass true
     * only where showCustomRating follows the call.
     */
    private fun onInAppRatingFail(event: String, tryToShowCustomRating: Boolean) {
        firebaseAnalytics.logEvent(event, bundleOf("try show custom" to tryToShowCustomRating))
    }

    override fun onSamsungRatingShow() {
        firebaseAnalytics.logEvent("rate_samsung_show", null)
    }

    /**
     * Reported by the view after the Samsung rating was opened, so it is logged with false and
     * shows no fallback dialog.
     */
    override fun onSamsungRatingFail() {
        onInAppRatingFail("rate_samsung_fail", false)
    }

    override fun onRatingShow() {
        firebaseAnalytics.logEvent("rate_show", null)
    }

    /**
     * Logs the tapped achievement's id before opening the achievements screen.
     */
    override fun onAchievementClick(id: String) {
        firebaseAnalytics.logEvent(
            "achievement_on_finish_click",
            bundleOf("achievement_id" to id)
        )
        viewState.showAchievements()
    }

    override fun onAchievementMenuClick() {
        firebaseAnalytics.logEvent("achievement_on_finish_menu_click", null)
        viewState.showAchievements()
    }
}
