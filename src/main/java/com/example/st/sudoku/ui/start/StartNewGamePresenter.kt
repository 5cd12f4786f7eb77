/*
 * Shared presenter logic for starting or restarting a game. Each click maps to a GameDataHelper
 * Completable, and processGameStart subscribes to it through the project's threading and
 * progress-bar helpers. On success, or on an AdException, the matching completion callback bumps a
 * counter, the progress bar is hidden and the view opens the game. Subclasses may override the
 * open process methods and read the protected counters.
 */
package com.example.st.sudoku.ui.start

import com.example.st.sudoku.exceptions.AdException
import com.example.st.sudoku.game.GameDataHelper
import com.milatia.sudoku.component.ui.base.BasePresenter
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import io.reactivex.Completable
import io.reactivex.rxkotlin.plusAssign
import unnamed.performOnBackgroundOutOnMain
import unnamed.withProgressBar

abstract class StartNewGamePresenter<V : StartNewGameContract.View>(
    private val gameDataHelper: GameDataHelper
) : BasePresenter<V>(), StartNewGameContract.Presenter {

    /**
     * Counts successful starts and restarts; only the completion callbacks below change them.
     */
    protected var gameStartCount: Int = 0
    protected var gameRestartCount: Int = 0

    /**
     * Passed into processGameStart and invoked with no arguments just before navigation, so three
     * finished new games leave gameStartCount at 3.
     */
    protected val onGameStartComplete: OnNewGameStartComplete = {
        gameStartCount++
    }
    protected val onGameRestartComplete: OnNewGameStartComplete = {
        gameRestartCount++
    }

    override fun onStartEasyGameClick() {
        processNewGame(Difficulty.EASY)
    }

    override fun onStartMediumGameClick() {
        processNewGame(Difficulty.MEDIUM)
    }

    override fun onStartHardGameClick() {
        processNewGame(Difficulty.HARD)
    }

    override fun onStartExpertGameClick() {
        processNewGame(Difficulty.EXPERT)
    }

    override fun onRestartClick() {
        processGameRestart()
    }

    /**
     * Example: onStartHardGameClick calls this with HARD; once the helper's Completable finishes,
     * gameStartCount goes from 0 to 1 and openGame follows.
     */
    protected open fun processNewGame(difficulty: Difficulty) {
        processGameStart(
            dataJobCompletable = startNewGame(difficulty),
            onComplete = onGameStartComplete
        )
    }

    protected open fun processGameRestart() {
        processGameStart(
            dataJobCompletable = restartGame(),
            onComplete = onGameRestartComplete
        )
    }

    protected open fun processGameStart(dataJobCompletable: Completable, onComplete: OnNewGameStartComplete) {
        // The subscription is kept in compositeDisposable. Errors other than AdException are
        // rethrown inside the error callback, where RxJava passes them to its global error
        // handler, and the game is not started.
        compositeDisposable += dataJobCompletable
            .performOnBackgroundOutOnMain()
            .withProgressBar(viewState)
            .subscribe(
                { startGame(onComplete) },
                // An ad failure must not block the game from starting
                { throwable -> if (throwable is AdException) startGame(onComplete) else throw throwable }
            )
    }

    private fun startGame(onComplete: OnNewGameStartComplete) {
        // The counter is updated before hideProgressBar and openGame, so it already counts this
        // start when the view navigates.
        onComplete()
        with(viewState) {
            hideProgressBar()
            openGame()
        }
    }

    protected fun restartGame(): Completable = gameDataHelper.restartGame()

    protected fun startNewGame(difficulty: Difficulty): Completable =
        gameDataHelper.startNewGame(difficulty)
}
