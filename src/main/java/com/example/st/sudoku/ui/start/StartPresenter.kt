/*
 * Drives the start screen: on first attach it reloads board sources from the bundled JSON assets
 * into the database when the stored update time is older than SOURCE_UPDATE_TIME, then completes
 * sourceSynchronizeSubject, which every game start waits on. Each attach registers the
 * interstitial callbacks, applies config defaults, then loads an ad, and shows or hides the
 * continue and restart buttons from the saved game status. adSubject carries ad status from loadAd
 * and the Appodeal callbacks to showAd, which turns it into a Completable that ends on close,
 * error or a 3-second loading timeout. Click handlers disable the game buttons, start or continue
 * the game, then show an ad if one is due; ad failures are swallowed so the game still opens.
 */
package com.example.st.sudoku.ui.start

import android.content.res.AssetManager

import androidx.core.os.bundleOf

import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.arellomobile.mvp.InjectViewState
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.converters.BoardSourceTypeAdapter
import com.example.st.sudoku.data.models.BoardSource
import com.example.st.sudoku.data.models.StartedGame
import com.example.st.sudoku.data.prefs.GamePreferences
import com.example.st.sudoku.data.prefs.SourcePreferences
import com.example.st.sudoku.exceptions.AdException
import com.example.st.sudoku.extensions.logAdEvent
import com.example.st.sudoku.game.GameDataHelper
import com.example.st.sudoku.utils.ADStatus
import com.example.st.sudoku.utils.ADType
import com.example.st.sudoku.utils.AdsHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.milatia.sudoku.shared.config.domain.usecase.GetAdEnabledUseCase
import com.milatia.sudoku.shared.config.domain.usecase.GetGameStartToAdUseCase
import com.milatia.sudoku.shared.config.domain.usecase.InitDefaultConfigUseCase
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.GameStatus
import com.bravelin.component.prefs.domain.GetAchievementsFeatureVisitedUseCase

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.rx2.rxCompletable

import timber.log.Timber

import unnamed.performOnBackground
import unnamed.performOnBackgroundOutOnMain

@InjectViewState
class StartPresenter @Inject constructor(
        gameDataHelper: GameDataHelper,
        private val db: Db,
        private val gamePreferences: GamePreferences,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val sourcePreferences: SourcePreferences,
        private val assetManager: AssetManager,
        private val adsHelper: AdsHelper,
        private val getAdEnabled: GetAdEnabledUseCase,
        private val getAchievementsFeatureVisited: GetAchievementsFeatureVisitedUseCase,
        private val gameStartToAd: GetGameStartToAdUseCase,
        private val initConfigDefaults: InitDefaultConfigUseCase
) : StartNewGamePresenter<StartContract.View>(gameDataHelper), StartContract.Presenter {

    companion object {
        /**
         * Delay before the achievements animation, which runs only while the feature is unvisited.
         */
        private const val ACHIEVEMENTS_ANIMATION_DELAY_SECONDS = 1L
        /**
         * How long showAd waits after seeing LOADING before it fails with AD_LOADING_TIMER_ERROR.
         */
        private const val AD_LOADING_TIMER_SECONDS = 3L
        /**
         * Message of the AdException raised when the loading timer fires.
         */
        private const val AD_LOADING_TIMER_ERROR = "Loading timer error"

        // Board sources stored before this time are reloaded from the assets
        private const val SOURCE_UPDATE_TIME = 1560925462533L
    }

    /**
     * A BehaviorSubject that starts at NONE, so each new subscriber in showAd gets the current
     * status at once; if it is already LOADED, the ad is shown immediately.
     */
    private val adSubject = BehaviorSubject.createDefault(ADStatus.NONE)
    /**
     * Completes once the board source sync has finished or failed. CompletableSubject replays
     * completion to late subscribers, so game starts chained with andThen wait only while a reload
     * is running.
     */
    private val sourceSynchronizeSubject =  CompletableSubject.create()

    /**
     * Set only in showAd from the result of show. Once true, shouldLoadAd and both ad checks
     * return false, so this presenter loads and shows no more ads.
     */
    private var isAdShown = false

    /**
     * Registered in attachView. Maps interstitial events to analytics and to adSubject statuses
     * that an active showAd reacts to.
     */
    private val adCallback = object : InterstitialCallbacks {
        override fun onInterstitialLoaded(isPrecache: Boolean) {
            firebaseAnalytics.logAdEvent("s_ad_loaded", ADType.GAME_START)

            // A load that arrives when status is not LOADING, for example after an error or expiry
            // reset it, leaves the status unchanged.
            if (adSubject.value == ADStatus.LOADING) {
                adSubject.onNext(ADStatus.LOADED)
            }
        }

        override fun onInterstitialFailedToLoad() {
            firebaseAnalytics.logAdEvent("s_ad_loading_failed", ADType.GAME_START)

            // ERROR makes an active showAd fail with AdException, which callers treat like
            // completion.
            adSubject.onNext(ADStatus.ERROR)
        }

        override fun onInterstitialShown() {
            firebaseAnalytics.logAdEvent("s_ad_show", ADType.GAME_START)
        }

        override fun onInterstitialShowFailed() {
            firebaseAnalytics.logAdEvent("s_ad_show_failed", ADType.GAME_START)

            adSubject.onNext(ADStatus.ERROR)
        }

        override fun onInterstitialClicked() {
            firebaseAnalytics.logAdEvent("s_ad_clicked", ADType.GAME_START)
        }

        override fun onInterstitialClosed() {
            firebaseAnalytics.logAdEvent("s_ad_close", ADType.GAME_START)

            // CLOSED completes the showAd emitter that a successful show left open.
            adSubject.onNext(ADStatus.CLOSED)
        }

        override fun onInterstitialExpired() {
            // Expiry resets to NONE; an active showAd then completes without showing anything.
            adSubject.onNext(ADStatus.NONE)
        }
    }

    /**
     * Runs after config defaults succeed on every attach. It chooses between no ad, an immediate
     * LOADED, or LOADING plus caching or initialization.
     */
    private fun loadAd() {
        if (!getAdEnabled()) {
            // Resets a stale LOADED or LOADING status, so a later showAd completes instead of
            // showing.
            if (adSubject.value != ADStatus.NONE) {
                adSubject.onNext(ADStatus.NONE)
            }
            firebaseAnalytics.logAdEvent("s_ad_loading_disabled", ADType.GAME_START)
            return
        }

        // No load when no ad will be needed: one was already shown, or there is no started game
        // and the start count is below the threshold.
        if(!shouldLoadAd()) {
            return
        }

        if (adsHelper.isInitialized(Appodeal.INTERSTITIAL)) {
            // An ad already cached is reported as LOADED right away.
            if (adsHelper.isLoaded(Appodeal.INTERSTITIAL)) {
                adSubject.onNext(ADStatus.LOADED)
            } else {
                firebaseAnalytics.logAdEvent("s_ad_loading", ADType.GAME_START)

                adSubject.onNext(ADStatus.LOADING)
                // The outcome arrives later through onInterstitialLoaded or
                // onInterstitialFailedToLoad.
                adsHelper.cache(Appodeal.INTERSTITIAL)
            }
        } else {
            firebaseAnalytics.logAdEvent("s_ad_loading", ADType.GAME_START)

            adSubject.onNext(ADStatus.LOADING)
            // The status stays LOADING until a callback changes it.
            compositeDisposable += rxCompletable { adsHelper.initialize(Appodeal.INTERSTITIAL, true) }
                    .performOnBackground()
                    .subscribe()
        }
    }

    /**
     * An ad is wanted if either the continue path or the new-game path would show one.
     */
    private fun shouldLoadAd() = shouldShowContinueAd() || shouldShowNewGameAd()

    private fun shouldShowContinueAd() = !isAdShown && hasStartedGame()

    /**
     * gameStartCount is inherited. With a threshold of 3, counts of 3 and above qualify.
     */
    private fun shouldShowNewGameAd() = !isAdShown && gameStartCount >= gameStartToAd()

    private fun hasStartedGame() = gamePreferences.status == GameStatus.STARTED

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // For example, a stored value of 0 on a fresh install is smaller than the constant, so the
        // reload runs.
        if (SOURCE_UPDATE_TIME > sourcePreferences.updateDate) {
            // loadBoardSources returns four lists, one per difficulty.
            compositeDisposable += Single.fromCallable { loadBoardSources() }
                    .flatMapCompletable {
                        Completable.fromAction {
                            // Deleting first makes the reload replace the stored sources instead
                            // of adding duplicates.
                            db.boardSourceDao().deleteAll()

                            it.forEach {
                                db.boardSourceDao().insert(it)
                            }
                        }
                    }.performOnBackground()
                    .subscribe(
                            {
                                // Saved only on success, so a failed reload is retried on the next
                                // first attach.
                                sourcePreferences.updateDate = SOURCE_UPDATE_TIME
                                sourceSynchronizeSubject.onComplete()
                            },
                            {
                                // Completes on failure too, so waiting game starts proceed with
                                // whatever the database already holds.
                                sourceSynchronizeSubject.onComplete()
                                it.printStackTrace()
                            }
                    )
        } else {
            sourceSynchronizeSubject.onComplete()
        }

        checkShouldAnimateAchievements()
    }

    /**
     * Waits one second on the io scheduler, then animates on the main thread. The timer is
     * disposed with compositeDisposable.
     */
    private fun checkShouldAnimateAchievements() {
        if (!getAchievementsFeatureVisited()) {
            compositeDisposable += Completable
                    .timer(ACHIEVEMENTS_ANIMATION_DELAY_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { /* Ignore this error */ },
                            onComplete = {
                                viewState.startAchievementAnimation()
                            }
                    )
        }
    }

    /**
     * Runs on every attach, unlike onFirstViewAttach, so callbacks, config and ad loading are
     * refreshed each time the view returns.
     */
    override fun attachView(view: StartContract.View) {
        super.attachView(view)
        adsHelper.setInterstitialCallbacks(adCallback)
        initConfig()

        viewState.run {
            // Re-enables the buttons that an earlier click disabled, for example when returning
            // from a game.
            setGameButtonsClickable(true)

            if (hasStartedGame()) {
                // Built from the saved difficulty and elapsed time.
                showContinueButton(StartedGame(gamePreferences.difficulty, gamePreferences.time))
                showRestartButton()
            } else {
                hideContinueButton()
                hideRestartButton()
            }
        }
    }

    private fun initConfig() {
        // loadAd runs only after the defaults are applied. On failure the error is recorded and
        // this attach loads no ad.
        compositeDisposable += rxCompletable { initConfigDefaults() }.performOnBackgroundOutOnMain().subscribeBy(
                onError = {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    Timber.e(it)
                },
                onComplete = {
                    loadAd()
                }
        )
    }

    override fun onContinueGameClick() {
        viewState.setGameButtonsClickable(false)

        // Ad success and ad failure both lead to continueGame, so the game opens either way.
        if (shouldShowContinueAd()) {
            compositeDisposable +=
                    showAd().subscribe(
                            {continueGame()},
                            {continueGame()}
                    )
        } else {
            continueGame()
        }
    }

    private fun continueGame() {
        viewState.openGame()
        firebaseAnalytics.logEvent("game_continue", null)
    }

    override fun onSettingsClick() {
        viewState.showSettings()
    }

    override fun onStatisticClick() {
        viewState.showStatistic()
    }

    override fun onAchievementsClick() {
        viewState.showAchievements()
    }


    override fun onStartEasyGameClick() {
        // Blocks repeated taps while the start is in flight; attachView re-enables the buttons.
        viewState.setGameButtonsClickable(false)
        super.onStartEasyGameClick()
    }

    override fun onStartMediumGameClick() {
        viewState.setGameButtonsClickable(false)
        super.onStartMediumGameClick()
    }

    override fun onStartHardGameClick() {
        viewState.setGameButtonsClickable(false)
        super.onStartHardGameClick()
    }

    override fun onStartExpertGameClick() {
        viewState.setGameButtonsClickable(false)
        super.onStartExpertGameClick()
    }

    override fun onRestartClick() {
        viewState.setGameButtonsClickable(false)
        super.onRestartClick()
    }

    /**
     * Order: wait for the source sync, start the game in the background, return to the main
     * thread, then maybe show an ad. defer evaluates shouldShowNewGameAd when the chain reaches
     * it, not when it is built. onErrorComplete turns any failure, including an ad error or
     * timeout, into normal completion.
     */
    override fun processNewGame(difficulty: Difficulty) {
        processGameStart(
                sourceSynchronizeSubject
                        .andThen(startNewGame(difficulty))
                        .performOnBackgroundOutOnMain()
                        .andThen(
                                Completable.defer {
                                    if (shouldShowNewGameAd()) {
                                        showAd()
                                    } else {
                                        Completable.complete()
                                    }
                                })
                        .onErrorComplete(),
                onGameStartComplete
        )

        firebaseAnalytics.logEvent("game_start", bundleOf("difficulty" to difficulty.name))
    }

    override fun processGameRestart() {
        processGameStart(
                sourceSynchronizeSubject
                        .andThen(restartGame())
                        .performOnBackgroundOutOnMain()
                        .andThen(if (!isAdShown) showAd() else Completable.complete())
                        .onErrorComplete(),
                onGameRestartComplete
        )

        firebaseAnalytics.logEvent("game_restart", null)
    }

    /**
     * Subscribes to adSubject and reacts to each status. It completes on NONE, CLOSED or a refused
     * show, and fails on ERROR or when the loading timer fires. While the ad is on screen it stays
     * open until the close callback.
     */
    private fun showAd(): Completable {
        return Completable.create {
            val disposable = CompositeDisposable()
            val loadingTimers = CompositeDisposable()
            disposable += loadingTimers

            disposable += adSubject.subscribe { status ->
                when (status) {
                    ADStatus.LOADED -> {
                        // The ad has loaded in time, so the loading timers stop. A successful show
                        // leaves the emitter open; it completes later when the close callback
                        // pushes CLOSED.
                        loadingTimers.clear()
                        isAdShown = adsHelper.show(Appodeal.INTERSTITIAL, "start_interstitial")
                        if (!isAdShown) {
                            firebaseAnalytics.logAdEvent("s_ad_show_failed", ADType.GAME_START)
                            it.onComplete()
                        }
                    }
                    ADStatus.LOADING -> {
                        // Each LOADING emission shows the progress bar and adds another timer, and
                        // the first timer to fire fails the emitter.
                        viewState.showProgressBar()
                        loadingTimers += createLoadingTimer(it)
                    }
                    // tryOnError avoids an undeliverable error if the emitter has already
                    // terminated.
                    ADStatus.ERROR -> it.tryOnError(AdException("AD ERROR"))
                    ADStatus.NONE,
                    ADStatus.CLOSED -> it.onComplete()
                    else -> Unit
                }
            }
            // Disposing the Completable drops the adSubject subscription and any pending loading
            // timers.
            it.setDisposable(disposable)
        }
    }

    /**
     * Reached when no LOADED status arrived within AD_LOADING_TIMER_SECONDS.
     */
    private fun onTimerDone(emitter: CompletableEmitter) {
        firebaseAnalytics.logAdEvent("s_ad_show_failed_not_loaded", ADType.GAME_START)
        emitter.onError(AdException(AD_LOADING_TIMER_ERROR))
    }

    /**
     * Both completion and error of the timer end in onTimerDone. A LOADED status cancels the timer
     * through loadingTimers.clear.
     */
    private fun createLoadingTimer(emitter: CompletableEmitter): Disposable {
        return Completable
                .timer(AD_LOADING_TIMER_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { onTimerDone(emitter) },
                        onComplete = { onTimerDone(emitter) }
                )
    }

    /**
     * A missing or unreadable asset yields an empty list for that difficulty.
     */
    private fun loadBoardSources(): List<List<BoardSource>> {
        return listOf(
                getBoardSourcesFromJson(loadBoardSourceJson("easy.json"), Difficulty.EASY),
                getBoardSourcesFromJson(loadBoardSourceJson("medium.json"), Difficulty.MEDIUM),
                getBoardSourcesFromJson(loadBoardSourceJson("hard.json"), Difficulty.HARD),
                getBoardSourcesFromJson(loadBoardSourceJson("expert.json"), Difficulty.EXPERT)
        )
    }

    /**
     * Builds a new Gson for each call with an adapter constructed for this difficulty. A null json
     * gives an empty list.
     */
    private fun getBoardSourcesFromJson(json: String?, difficulty: Difficulty): List<BoardSource> {
        if (json == null) {
            return emptyList()
        }

        return GsonBuilder()
                .registerTypeAdapter(BoardSource::class.java, BoardSourceTypeAdapter(difficulty))
                .create()
                .fromJson(json, BoardSourceListTypeToken().type)
    }

    /**
     * Reads puzzles/<boardName> from the assets and returns null if an IOException occurs.
     */
    private fun loadBoardSourceJson(boardName: String): String? {
        var json: String? = null

        try {
            val stream = assetManager.open("puzzles/$boardName")
            // The buffer is sized from available() and filled by a single read.
            val bytes = ByteArray(stream.available())
            stream.read(bytes)
            stream.close()

            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            json = String(bytes)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return json
    }
}
