/*
 * Drives one Sudoku game screen. It loads or starts a game, replays the stored commands into an
 * undo stack, and exposes a GameState plus one-shot GameSideEffects to the UI. Every board edit
 * goes through executeCommand, which runs a command against the current cells and stores its
 * serialized form. The changed cell then goes to onCellValueChange, which rebuilds the grid and
 * checks whether a row, column, block or the whole board is complete. A once-per-second ticker,
 * switched by a saved-state flag, adds up play time, and the lifecycle callbacks stop and restart
 * it. The finish interstitial and the hint rewarded video are each tracked by a BehaviorSubject of
 * ADStatus, which processAd turns into a Completable that shows the ad once it is loaded.
 */
package com.example.st.sudoku.ui.game

import android.util.SparseIntArray
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.RewardedVideoCallbacks
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.converters.toCell
import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.models.CellGrid
import com.example.st.sudoku.data.models.FinishedGame
import com.example.st.sudoku.data.models.SerializedCommand
import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.data.prefs.GamePreferences
import com.example.st.sudoku.data.prefs.SettingsPreferences
import com.example.st.sudoku.di.Connectivity
import com.example.st.sudoku.domain.settings.GetGameShowTimerUseCase
import com.example.st.sudoku.exceptions.AdException
import com.example.st.sudoku.extensions.logAdEvent
import com.example.st.sudoku.game.GameDataHelper
import com.example.st.sudoku.game.command.Command
import com.example.st.sudoku.game.command.CommandExecutorCreator
import com.example.st.sudoku.game.command.CommandStack
import com.example.st.sudoku.game.command.NoteCommand
import com.example.st.sudoku.game.command.RemoveNoteCommand
import com.example.st.sudoku.game.command.RemoveValueCommand
import com.example.st.sudoku.game.command.SetNoteCommand
import com.example.st.sudoku.game.command.SetNoteRemoveValueAndOldNotesCommand
import com.example.st.sudoku.game.command.SetValueCommand
import com.example.st.sudoku.game.command.SetValueWithHintCommand
import com.example.st.sudoku.game.command.deserialize
import com.example.st.sudoku.utils.ADStatus
import com.example.st.sudoku.utils.ADType
import com.example.st.sudoku.utils.AdsHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.milatia.sudoku.component.ui.base.SideEffectEmitter
import com.milatia.sudoku.component.ui.base.Stateful
import com.milatia.sudoku.component.ui.extensions.launchEffect
import com.milatia.sudoku.shared.config.domain.usecase.ConfigAdBannerType
import com.milatia.sudoku.shared.config.domain.usecase.GetAdBannerTypeUseCase
import com.milatia.sudoku.shared.config.domain.usecase.GetAdEnabledUseCase
import com.milatia.sudoku.shared.config.domain.usecase.GetAdNativeBannerRefreshRateUseCase
import com.milatia.sudoku.shared.config.domain.usecase.GetBannerAdPlacementUseCase
import com.milatia.sudoku.shared.config.domain.usecase.GetDestroyAdOnCloseUseCase
import com.milatia.sudoku.shared.gamecore.data.datasource.StatisticDataSource
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.GameStatus
import com.milatia.sudoku.shared.gamecore.domain.usecase.GetGameTimeUseCase
import com.milatia.sudoku.shared.gamecore.domain.usecase.SetGameTimeUseCase
import com.bravelin.achivements.AchievementsService
import com.bravelin.achivements.scope.AchievementScope
import com.bravelin.achivements.scope.findSuggestedAchievement
import com.bravelin.game.board.models.SudokuCellData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import ru.st.rating.cases.gamecount.GameCountRatingCase
import ru.st.rating.core.RatingManager
import unnamed.performOnBackgroundOutOnMain
import unnamed.withProgressBar
import java.util.concurrent.TimeUnit

/**
 * Built through Factory with an optional starting difficulty and the screen's SavedStateHandle.
 * State lives in the Stateful delegate and starts as GameState(initialDifficulty). One-shot UI
 * events go through the SideEffectEmitter delegate via launchEffect. Calls such as
 * unlockAchievement, incrementProgress, unlockTag and findSuggestedAchievement come from the
 * AchievementScope delegate.
 */
@Suppress("SpellCheckingInspection")
class GameViewModel @AssistedInject constructor(
    @Assisted private val initialDifficulty: Difficulty?,
    @Assisted private val savedStateHandle: SavedStateHandle,
    db: Db,
    private val gamePreferences: GamePreferences,
    private val statisticPreferences: StatisticDataSource,
    private val settingsPreferences: SettingsPreferences,
    @Connectivity
    private val connectivity: Observable<Boolean>,
    private val gameDataHelper: GameDataHelper,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val ratingManager: RatingManager,
    private val adsHelper: AdsHelper,
    private val getAdEnabled: GetAdEnabledUseCase,
    private val getBannerAdPlacement: GetBannerAdPlacementUseCase,
    private val getAdBannerType: GetAdBannerTypeUseCase,
    private val getAdNativeBannerRefreshRate: GetAdNativeBannerRefreshRateUseCase,
    private val destroyAdOnClose: GetDestroyAdOnCloseUseCase,
    achievementsService: AchievementsService,
    private val getGameTimeUseCase: GetGameTimeUseCase,
    private val setGameTimeUseCase: SetGameTimeUseCase,
    private val getShowTimeUseCase: GetGameShowTimerUseCase,
) : ViewModel(),
    AchievementScope by AchievementScope(achievementsService),
    DefaultLifecycleObserver,
    Stateful<GameState> by Stateful(GameState(initialDifficulty)),
    SideEffectEmitter<GameSideEffect> by SideEffectEmitter() {

    companion object {
        /**
         * Milliseconds that finishGame waits, in parallel with the database update, before any
         * finish ad or the finish screen, so the AnimateFinish effect has time to play.
         */
        private const val FINISH_ANIMATION_DELAY = 1500L

        /**
         * Keys into savedStateHandle. The timer and notepad keys back the properties below. The
         * hidden key is only read in this class, as a state flow in init.
         */
        private const val STATE_TIMER_ENABLED = "timer_enabled"
        private const val STATE_NOTEPAD_NOTES = "notepad_notes"
        private const val STATE_GAME_HIDDEN = "game_hidden"
    }

    private val gameDao = db.gameDao()
    private val cellDao = db.cellDao()
    private val serializedCommandDao = db.serializedCommandDao()
    /**
     * First assigned in createCommandsZipper from the loaded cells, then rebuilt from the new cell
     * list on every onCellValueChange, so each new command sees current cell values. Reading it
     * before the load has reached the zipper throws UninitializedPropertyAccessException, since it
     * is lateinit.
     */
    private lateinit var commandExecutorCreator: CommandExecutorCreator

    /**
     * Undo history for the session. It is refilled from the stored commands at load,
     * executeCommand runs new commands through it, and onBackKeyClick undoes the latest.
     */
    private val commandStack = CommandStack<Cell>()

    /**
     * Latest status of the finish interstitial, starting at NONE. Because these are
     * BehaviorSubjects, a new processAd subscriber receives the current status at once rather than
     * waiting for the next change.
     */
    private val finishAdSubject = BehaviorSubject.createDefault(ADStatus.NONE)
    private val hintAdSubject = BehaviorSubject.createDefault(ADStatus.NONE)

    /**
     * An extension lambda, so a list can be checked as cells.cellsValidator(). It is true only
     * when every cell is filled and valid, and all() gives true for an empty list.
     */
    private val cellsValidator: List<Cell>.() -> Boolean = { checkAllCellsValid(this) }

    /**
     * Each callback logs the event. A load moves LOADING to LOADED, a load or show failure sets
     * ERROR, a close sets REWARDED, and an expiry resets to NONE.
     */
    private val finishAdCallback = object : InterstitialCallbacks {
        override fun onInterstitialLoaded(isPrecache: Boolean) {
            firebaseAnalytics.logAdEvent("s_ad_loaded", ADType.GAME_FINISH)
            // A load that arrives while the status is anything but LOADING, such as NONE or ERROR,
            // leaves the status unchanged.
            if (finishAdSubject.value == ADStatus.LOADING)
                finishAdSubject.onNext(ADStatus.LOADED)
        }

        override fun onInterstitialFailedToLoad() {
            firebaseAnalytics.logAdEvent("s_ad_loading_failed", ADType.GAME_FINISH)
            finishAdSubject.onNext(ADStatus.ERROR)
        }

        override fun onInterstitialShown() {
            firebaseAnalytics.logAdEvent("s_ad_show", ADType.GAME_FINISH)
        }

        override fun onInterstitialShowFailed() {
            firebaseAnalytics.logAdEvent("s_ad_show_failed", ADType.GAME_FINISH)
            finishAdSubject.onNext(ADStatus.ERROR)
        }

        override fun onInterstitialClicked() {
            firebaseAnalytics.logAdEvent("s_ad_clicked", ADType.GAME_FINISH)
        }

        override fun onInterstitialClosed() {
            firebaseAnalytics.logAdEvent("s_ad_close", ADType.GAME_FINISH)
            // Closing the interstitial counts as success: processAd completes on REWARDED, which
            // lets finishGame go on to the finish screen.
            finishAdSubject.onNext(ADStatus.REWARDED)
        }

        override fun onInterstitialExpired() {
            finishAdSubject.onNext(ADStatus.NONE)
        }
    }

    /**
     * Rewarded video for hints. A fully watched video adds one hint, and another video is
     * requested after every close.
     */
    private val hintAdCallback = object : RewardedVideoCallbacks {
        override fun onRewardedVideoLoaded(isPrecache: Boolean) {
            firebaseAnalytics.logAdEvent("s_ad_loaded", ADType.GAME_HINT)
            // CLOSED is accepted as well as LOADING. After a rewarded close the hint count is
            // above zero, so loadHintAd skips loadAd and the status stays CLOSED until this
            // callback moves it to LOADED.
            when (hintAdSubject.value) {
                ADStatus.CLOSED,
                ADStatus.LOADING -> {
                    hintAdSubject.onNext(ADStatus.LOADED)
                }
                else -> {
                }
            }
            // Re-evaluates whether the hint button shows a count or an ad offer, now that a video
            // may be ready.
            checkHintCount()
        }

        override fun onRewardedVideoFailedToLoad() {
            firebaseAnalytics.logAdEvent("s_ad_loading_failed", ADType.GAME_HINT)
            hintAdSubject.onNext(ADStatus.ERROR)
        }

        override fun onRewardedVideoShown() {
            firebaseAnalytics.logAdEvent("s_ad_show", ADType.GAME_HINT)
        }

        override fun onRewardedVideoShowFailed() {
            firebaseAnalytics.logAdEvent("s_ad_show_failed", ADType.GAME_HINT)
            hintAdSubject.onNext(ADStatus.ERROR)
        }

        override fun onRewardedVideoFinished(amount: Double, currency: String) {
            //no op
        }

        override fun onRewardedVideoClosed(finished: Boolean) {
            // Only a finished video grants the hint. REWARDED is emitted before CLOSED, so a
            // processAd waiting in onHintKeyClick completes first. Its subscription is then
            // disposed and it never sees the CLOSED that would otherwise fail it. An unfinished
            // video emits only CLOSED, which fails that wait with AdException.
            if (finished) {
                gamePreferences.hintCount += 1
                checkHintCount()
                firebaseAnalytics.logAdEvent("s_ad_rewarded", ADType.GAME_HINT)
                hintAdSubject.onNext(ADStatus.REWARDED)
            }
            firebaseAnalytics.logAdEvent("s_ad_close", ADType.GAME_HINT)
            hintAdSubject.onNext(ADStatus.CLOSED)
            // Asks for the next video, although loadHintAd only loads one when no hints remain.
            loadHintAd()
        }

        override fun onRewardedVideoExpired() {
            hintAdSubject.onNext(ADStatus.NONE)
        }

        override fun onRewardedVideoClicked() {
            firebaseAnalytics.logAdEvent("s_ad_clicked", ADType.GAME_HINT)
        }
    }

    /**
     * Banner events are only logged. Banner state in GameState is set by loadBannerAd, not by
     * these callbacks.
     */
    private val bannerAdCallback = object : BannerCallbacks {
        override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
            firebaseAnalytics.logAdEvent("s_ad_loaded", ADType.GAME_BANNER)
        }

        override fun onBannerFailedToLoad() {
            firebaseAnalytics.logAdEvent("s_ad_loading_failed", ADType.GAME_BANNER)
        }

        override fun onBannerShown() {
            firebaseAnalytics.logAdEvent("s_ad_show", ADType.GAME_BANNER)
        }

        override fun onBannerShowFailed() {
            firebaseAnalytics.logAdEvent("s_ad_show_failed", ADType.GAME_BANNER)
        }

        override fun onBannerClicked() {
            firebaseAnalytics.logAdEvent("s_ad_clicked", ADType.GAME_BANNER)
        }

        override fun onBannerExpired() {
            //no op
        }
    }

    /**
     * Holds the Rx subscriptions started here, including the ad and command chains. It is cleared
     * in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Kept in savedStateHandle so the running or stopped flag survives recreation. Init collects
     * the same key as a state flow that starts and stops the ticker, so writing this property is
     * how the timer is switched.
     */
    private var timerEnabled: Boolean
        get() = savedStateHandle.get<Boolean>(STATE_TIMER_ENABLED) ?: false
        set(value) {
            savedStateHandle[STATE_TIMER_ENABLED] = value
        }

    /**
     * Read from preferences on every access, so once setStartWithGame stores a new difficulty,
     * finishGame's statistics use it.
     */
    private val difficulty
        get() = gamePreferences.difficulty

    /**
     * Notepad mode flag. Writes go through savedStateHandle and reach
     * GameState.notepadNotesEnabled through the flow collected in init.
     */
    private var notepadNotesState: Boolean
        get() = savedStateHandle.get<Boolean>(STATE_NOTEPAD_NOTES) ?: false
        set(value) {
            savedStateHandle[STATE_NOTEPAD_NOTES] = value
        }

    init {
        // Runs first so the board is hidden until loading completes. The collectors below are set
        // up while the load continues in the background.
        initializeGameData()

        // Each true value from connectivity requests both ad types again, for example after the
        // network returns.
        compositeDisposable += connectivity
            .performOnBackgroundOutOnMain()
            .subscribe({
                if (it == true) {
                    loadFinishAd()
                    loadHintAd()
                }
            }, Throwable::printStackTrace)

        viewModelScope.launch {
            // Hiding can only turn boardVisible off; a false value leaves it as it is. Showing the
            // board again depends on resume or on the load setting boardVisible to true.
            savedStateHandle.getStateFlow(STATE_GAME_HIDDEN, false).collect { isHidden ->
                updateState {
                    copy(boardVisible = boardVisible && !isHidden)
                }
            }
        }

        // getStateFlow delivers the current value first, so state picks up a restored notepad flag
        // immediately.
        viewModelScope.launch {
            savedStateHandle.getStateFlow(
                STATE_NOTEPAD_NOTES,
                false
            ).collect { isNotepadNotes ->
                updateState {
                    copy(notepadNotesEnabled = isNotepadNotes)
                }
            }
        }

        // Saves the selected cell whenever the grid or the selection changes. The lookup yields
        // null when no cell has the selected id, and filterNotNull drops that. A cleared selection
        // therefore keeps the last saved position.
        viewModelScope.launch {
            state
                .distinctUntilChanged { old, new ->
                    old.cellGrid == new.cellGrid && old.selectedCell == new.selectedCell
                }
                .map { state -> state.cellGrid.allCells.find { it.id == state.selectedCell } }
                .filterNotNull()
                .collect { selectedCell ->
                    // Remember the selection so the game reopens on the same cell
                    gamePreferences.selectedCellRow = selectedCell.row
                    gamePreferences.selectedCellColumn = selectedCell.col
                }
        }

        // Recomputes the hidden keypad numbers on each distinct grid, so placing or removing the
        // ninth copy of a digit updates the keypad.
        viewModelScope.launch {
            state
                .map { it.cellGrid }
                .distinctUntilChanged()
                .collect { cellGrid ->
                    checkHideUsedNumbers(cellGrid)
                }
        }

        viewModelScope.launch {
            savedStateHandle.getStateFlow(STATE_TIMER_ENABLED, false)
                .flatMapLatest { enabled ->
                    if (enabled) {
                        // Ticks once per second while the timer runs
                        flow {
                            // The first tick is emitted before the delay, so the shown time
                            // updates as soon as the timer is enabled. The stored time (ms) goes up
                            // by 1000 only after a full second, so flatMapLatest cancelling inside
                            // the delay (pause) never counts a partial second.
                            while (true) {
                                emit(Unit)
                                delay(1000)
                                setGameTimeUseCase(getGameTimeUseCase() + 1000)
                            }
                        }
                    } else {
                        // While disabled nothing is emitted, so the displayed time stays at its
                        // last value.
                        emptyFlow()
                    }
                }
                .mapLatest { getGameTimeUseCase() }
                .collect {
                    // The time is null when the show-timer setting is off, so the UI hides it
                    // while the stored time keeps growing.
                    updateState { copy(time = it.takeIf { getShowTimeUseCase() }) }
                }
        }
    }

    /**
     * Loading chain. setStartWithGame keeps or creates a game and emits its difficulty. All cells
     * and stored commands are then read together; the zipper rebuilds the undo stack as a side
     * effect and passes the cells on to build the grid. The subscriber, on the main thread,
     * applies settings, selection, timer and board flags. Any failure is recorded to Crashlytics
     * and rethrown.
     */
    private fun initializeGameData(
    ) {
        updateState {
            copy(
                boardVisible = false,
            )
        }
        // The argument matters only when no game is in progress; otherwise the stored difficulty
        // is kept.
        compositeDisposable += setStartWithGame(initialDifficulty ?: gamePreferences.difficulty)
            .doOnSuccess {
                updateState {
                    copy(
                        difficulty = it,
                    )
                }
            }
            .ignoreElement()
            .andThen(
                Single.zip(
                    cellDao.getAll(),
                    serializedCommandDao.getAll(),
                    createCommandsZipper()
                )
            )
            .map { cells ->
                CellGrid.fromCellCollection(cells)
            }
            .performOnBackgroundOutOnMain()
            .subscribe({ cellGrid ->
                checkHintCount()
                initializeSettings()
                // Restores the saved selection. A -1 in either coordinate means none was saved, so
                // the top-left cell is used.
                val selectedCell = with(gamePreferences) {
                    if (selectedCellRow != -1 && selectedCellColumn != -1)
                        cellGrid.getCell(selectedCellRow, selectedCellColumn)
                    else
                        cellGrid.getCell(0, 0)
                }
                // Starts the ticker as the board is shown.
                timerEnabled = true
                updateState {
                    copy(
                        cellGrid = cellGrid,
                        selectedCell = selectedCell.id,
                        boardVisible = true,
                        paused = false,
                        boardEnabled = true,
                        numpadEnabled = true,
                        showGameActions = true,
                        finished = false
                    )
                }

                loadFinishAd()

                /* Start with finished game */
                if (cellGrid.allCells.cellsValidator()) {
                    finishGame()
                }
            }, {
                it.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(it)
                throw it
            })
    }

    /**
     * Combiner for Single.zip over cells and stored commands. It assigns commandExecutorCreator
     * from the loaded cells before the loop, because deserializeCommand passes it to every command
     * it restores.
     */
    private fun createCommandsZipper(
    ): BiFunction<List<Cell>, List<SerializedCommand>, List<Cell>> =
        BiFunction { cells, serializedCommands ->
            commandExecutorCreator = CommandExecutorCreator(cellDao, cells)
            serializedCommands.forEach {
                // Commands are pushed in the order the DAO returns them. onBackKeyClick pairs each
                // undo with removeLast, so both must use the same order.
                commandStack.push(it.deserializeCommand())
            }
            return@BiFunction cells
        }

    private fun SerializedCommand.deserializeCommand(
    ): Command<Cell> {
        // Maps each stored name to a new command of the matching type and restores its data from
        // action. An unknown name throws IllegalArgumentException, which fails the load Single and
        // reaches the error handler in initializeGameData.
        return when (this.name) {
            "snrvonc" -> SetNoteRemoveValueAndOldNotesCommand().deserialize(
                this.action,
                commandExecutorCreator
            )
            "rnc" -> RemoveNoteCommand().deserialize(
                this.action,
                commandExecutorCreator
            )
            "rvc" -> RemoveValueCommand().deserialize(
                this.action,
                commandExecutorCreator
            )
            "snc" -> SetNoteCommand().deserialize(
                this.action,
                commandExecutorCreator
            )
            "svc" -> SetValueCommand().deserialize(
                this.action,
                commandExecutorCreator
            )
            "svwhc" -> SetValueWithHintCommand().deserialize(
                this.action,
                commandExecutorCreator
            )
            else -> throw IllegalArgumentException("Unknown command name: ${this.name}")
        }
    }

    /**
     * Applies the current settings once, then each later change as settingsPreferences emits it.
     * Errors on the change stream are dropped by the empty handler.
     */
    private fun initializeSettings() {
        setSettings(
            settingsPreferences.soundEffects,
            settingsPreferences.screenTimeout,
            settingsPreferences.showTimer,
            settingsPreferences.autoCheckMistakes,
            settingsPreferences.hideUsedNumbers,
            settingsPreferences.highlightDuplicates,
            settingsPreferences.highlightAreas,
            settingsPreferences.highlightIdenticalNumbers,
            settingsPreferences.autoRemoveNotes
        )

        compositeDisposable += settingsPreferences.subscribeChanges()
            .performOnBackgroundOutOnMain()
            .subscribe({
                setSettings(it)
            }, {})
    }

    /**
     * Marks an unfinished game STARTED and restarts the timer unless the user paused; a finished
     * game keeps its status. The three ad callbacks are attached again on every resume before all
     * ad types are requested.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (gamePreferences.status != GameStatus.FINISHED) {
            gamePreferences.status = GameStatus.STARTED

            // A manual pause survives going to the background and back, because onPause only
            // clears the timer flag and not state.paused.
            if (!state.value.paused) {
                timerEnabled = true
            }
        }

        adsHelper.run {
            setInterstitialCallbacks(finishAdCallback)
            setRewardedVideoCallbacks(hintAdCallback)
            setBannerCallbacks(bannerAdCallback)
        }

        loadBannerAd()
        loadHintAd()
        loadFinishAd()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Stops the ticker whenever the screen pauses. The paused flag in state is untouched,
        // which is how onResume tells a user pause from a background pause.
        timerEnabled = false
    }

    override fun onCleared() {
        super.onCleared()
        // The banner is destroyed only when the remote setting asks for it. Clearing the composite
        // disposes every pending Rx chain of this model.
        if (destroyAdOnClose()) {
            adsHelper.destroy(Appodeal.BANNER)
        }
        compositeDisposable.clear()
    }

    /**
     * Public entry points take the board's cell type and convert it with toCell. A null cell stays
     * null and is ignored by the private overload.
     */
    fun onNumberKeyClick(number: Int, cell: SudokuCellData?) {
        onNumberKeyClick(number, cell?.toCell())
    }

    private fun onNumberKeyClick(number: Int, cell: Cell?) {
        // Only 1 to 9 are accepted and anything else throws, while a missing or read-only cell is
        // ignored without error.
        if (number <= 0 || number > 9) throw IllegalArgumentException("Invalid cell value: $number")

        if (cell == null) return
        if (cell.readOnly) return

        // Pressing the number a cell already holds clears it: value 5 with key 5 gives 0, and key
        // 3 on that cell gives 3.
        val newNumber = if (cell.value == number) 0 else number

        setCellValue(cell, newNumber)
    }

    fun onToggleNotepadNoteClick() {
        notepadNotesState = !notepadNotesState
    }

    fun onNoteKeyClick(number: Int, cell: SudokuCellData?) {
        onNoteKeyClick(number, cell?.toCell())
    }

    private fun onNoteKeyClick(number: Int, cell: Cell?) {
        if (number <= 0 || number > 9) throw IllegalArgumentException("Invalid note value: $number")

        if (cell == null) return

        when {
            // An empty cell toggles the note: a present note is removed, and an absent one is
            // added, subject to the auto-remove check in addCellNote.
            cell.value == 0 -> {
                when (number in cell.noteSet) {
                    true -> removeCellNote(cell, number)
                    else -> addCellNote(cell, number) { cel, num ->
                        SetNoteCommand(
                            cel.id,
                            num
                        )
                    }
                }
            }
            else -> {
                // A cell that holds a value gets a command that also keeps the old value and notes
                // so it can be undone.
                addCellNote(cell, number) { cel, num ->
                    SetNoteRemoveValueAndOldNotesCommand(
                        cel.id,
                        cel.noteSet,
                        cel.value,
                        num
                    )
                }
            }
        }
    }

    /**
     * The undo runs off the main thread, and then the last stored command row is removed so the
     * database history matches the stack. The undone cell is applied like any other change, so it
     * becomes selected and the completion and error checks run again.
     */
    fun onBackKeyClick() {
        if (!commandStack.empty())
            compositeDisposable += rxSingle { commandStack.undo() }
                .flatMap { cell ->
                    rxCompletable { serializedCommandDao.removeLast() }
                        .toSingleDefault(cell)
                }
                .performOnBackgroundOutOnMain()
                .subscribe({ cell ->
                    onCellValueChange(cell!!)
                }, { it.printStackTrace() })
    }

    fun onClearKeyClick(cell: SudokuCellData?) {
        onClearKeyClick(cell?.toCell())
    }

    private fun onClearKeyClick(cell: Cell?) {
        if (cell == null) return
        if (cell.readOnly) return
        // With neither a value nor notes there is nothing to clear, so no command is added to the
        // history.
        if (cell.value == 0 && cell.noteSet.isEmpty()) return

        clearCellValue(cell)
    }

    fun onHintKeyClick(cell: SudokuCellData?) {
        onHintKeyClick(cell?.toCell())
    }

    /**
     * With hints left, an editable cell is filled by a hint command, and one hint is spent only
     * after it succeeds. With none left, a rewarded ad is shown instead, and a finished view adds
     * a hint through hintAdCallback. A read-only cell with hints left matches neither branch, so
     * nothing happens.
     */
    private fun onHintKeyClick(cell: Cell?) {
        if (cell == null) return

        when {
            cell.readOnly.not() && gamePreferences.hintCount > 0 -> {
                compositeDisposable += executeCommand(SetValueWithHintCommand(cell.id, cell.value))
                    .performOnBackgroundOutOnMain()
                    .subscribe({ cell ->
                        onCellValueChange(cell!!)
                        // The guard keeps the stored count from going below zero.
                        if (gamePreferences.hintCount > 0) gamePreferences.hintCount -= 1
                        checkHintCount()
                        incrementProgress("hints_used_10")
                        loadHintAd()
                    }, {
                        loadHintAd()
                        it.printStackTrace()
                    })
            }

            gamePreferences.hintCount <= 0 -> {
                // processAd reacts to the subject's latest status. LOADED shows the video and
                // REWARDED completes, while CLOSED or any not-ready status fails. Both outcomes
                // refresh the hint button on the main thread.
                compositeDisposable += hintAdSubject
                    .processAd {
                        adsHelper.show(Appodeal.REWARDED_VIDEO, "game_hint")
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        checkHintCount()
                    }, {
                        checkHintCount()
                        firebaseAnalytics.logAdEvent("s_ad_show_failed", ADType.GAME_HINT)
                    })
            }
        }
    }

    /**
     * Chooses what the hint button shows: the stored count when it is above zero, the ad offer
     * when a rewarded video is loaded, and otherwise Count(0). For example, hintCount 0 with no
     * loaded video gives Count(0).
     */
    private fun checkHintCount() {
        val hintCount = gamePreferences.hintCount
        when {
            hintCount > 0 -> {
                setHintCount(hintCount)
            }
            adsHelper.isLoaded(Appodeal.REWARDED_VIDEO) -> {
                setHintAd()
            }
            else -> {
                setHintCount(0)
            }
        }
    }

    fun onSelectedCellChange(newCell: SudokuCellData?) {
        onSelectedCellChange(newCell?.toCell())
    }

    /**
     * A null cell clears the selection. The persistence collector in init skips it, so the saved
     * position remains.
     */
    private fun onSelectedCellChange(newCell: Cell?) {
        updateState {
            copy(
                selectedCell = newCell?.id
            )
        }
    }

    fun onSettingsClick() {
        launchEffect(GameSideEffect.ShowSettings)
    }

    fun onAchievementsClick() {
        firebaseAnalytics.logEvent("achievement_on_game_menu_click", null)
        // Opening achievements pauses the game, so the timer stops and the board is hidden and
        // locked until the user resumes.
        pause()
        launchEffect(GameSideEffect.ShowAchievements)
    }

    fun onStatisticClick() {
        launchEffect(GameSideEffect.ShowStatistic)
    }

    /**
     * Called after every change, and reads the grid from state, which onCellValueChange has just
     * updated. The whole board is checked only when the changed cell's block, column and row are
     * all complete. A finish returns before the error count or any area animation.
     */
    private fun checkCellsAreaValid(newCell: Cell) {
        val cellGrid = state.value.cellGrid
        val block = cellGrid.getBlockCells(newCell.block)
        val column = cellGrid.getColumnCells(newCell.col)
        val row = cellGrid.getRowCells(newCell.row)

        val blockValid: Boolean = cellsValidator(block)
        val columnValid: Boolean = cellsValidator(column)
        val rowValid: Boolean = cellsValidator(row)

        if (blockValid && columnValid && rowValid) {
            val allCells = cellGrid.allCells
            if (cellsValidator(allCells)) {
                finishGame()
                return
            }
        }

        // Any invalid cell on the board, not only the changed one, adds one to errorCount. For
        // example, a wrong digit left in place followed by two more moves raises the count by
        // three.
        if (cellGrid.allCells.any { !it.isValid() })
            gamePreferences.errorCount += 1

        // Each complete area gets its own effect, with the changed cell's position in that list as
        // the start index.
        if (blockValid)
            animateCellsAreaComplete(block, block.indexOf(newCell))
        if (columnValid)
            animateCellsAreaComplete(column, column.indexOf(newCell))
        if (rowValid)
            animateCellsAreaComplete(row, row.indexOf(newCell))
    }

    /**
     * The command carries both the old and the new value; a new value of 0 clears the cell.
     */
    private fun setCellValue(cell: Cell, newValue: Int) {
        compositeDisposable += executeCommand(SetValueCommand(cell.id, cell.value, newValue))
            .performOnBackgroundOutOnMain()
            .subscribe({ cell ->
                onCellValueChange(cell!!)
            }, { it.printStackTrace() })
    }

    /**
     * create builds the command, so one method serves plain notes and the value-replacing case.
     * With auto-remove on, a note whose number already stands as a value in the cell's row, column
     * or block is refused. That cell is highlighted instead and no command is recorded.
     */
    private fun addCellNote(cell: Cell, note: Int, create: (Cell, Int) -> NoteCommand) {
        if (cell.readOnly) return

        val anyArea =
            state.value.cellGrid.findInAnyArea(cell.row, cell.col) { it.isEmpty().not() && it.value == note }
        if (settingsPreferences.autoRemoveNotes.isEnabled && anyArea != null) {
            animateCellHighlight(anyArea)
        } else {
            compositeDisposable += executeCommand(create(cell, note))
                .performOnBackgroundOutOnMain()
                .subscribe({ cell ->
                    onCellValueChange(cell!!)
                }, { it.printStackTrace() })
        }
    }

    private fun removeCellNote(cell: Cell, note: Int) {
        compositeDisposable += executeCommand(RemoveNoteCommand(cell.id, note))
            .performOnBackgroundOutOnMain()
            .subscribe({ cell ->
                onCellValueChange(cell!!)
            }, { it.printStackTrace() })
    }

    private fun clearCellValue(cell: Cell) {
        compositeDisposable += executeCommand(RemoveValueCommand(cell.id, cell.value, cell.noteSet))
            .performOnBackgroundOutOnMain()
            .subscribe({ cell ->
                onCellValueChange(cell!!)
            }, { it.printStackTrace() })
    }

    /**
     * The single place where a changed cell enters state. It swaps the cell into a new list by id,
     * rebuilds the grid, and rebuilds commandExecutorCreator from the same list so the next
     * command works on current values. State must be updated before checkCellsAreaValid, which
     * reads state.value. loadFinishAd comes last because its check counts empty and invalid cells
     * in the new grid.
     */
    private fun onCellValueChange(newCell: Cell) {
        val newCells = state.value.cellGrid.allCells.map { if (it.id == newCell.id) newCell else it }
        val cellGrid = CellGrid.fromCellCollection(newCells)
        commandExecutorCreator = CommandExecutorCreator(cellDao, newCells)
        updateState {
            copy(
                cellGrid = cellGrid,
                selectedCell = newCell.id
            )
        }

        checkCellsAreaValid(newCell)
        loadFinishAd()
    }

    /**
     * Counts how often each digit is placed across the grid, and hides from the keypad any digit
     * placed 9 or more times. For example, eight 4s and nine 7s hides only 7. With the setting
     * off, the hidden set is emptied.
     */
    private fun checkHideUsedNumbers(cellGrid: CellGrid = state.value.cellGrid) {
        if (!settingsPreferences.hideUsedNumbers.isEnabled) {
            setHideNumbers(setOf())
            return
        }
        // Keys 1 to 9 are set to 0 first, so every digit has an entry before counting.
        with(SparseIntArray(9)) {
            (1..9).forEach { put(it, 0) }

            cellGrid.cells.forEach { cells ->
                cells.forEach { cell ->
                    if (cell.isEmpty().not()) {
                        put(cell.value, get(cell.value) + 1)
                    }
                }
            }

            val numbersToHide = mutableSetOf<Int>()
            (0 until size()).forEach { i ->
                val key = keyAt(i)
                if (valueAt(i) >= 9) {
                    numbersToHide.add(key)
                }
            }

            setHideNumbers(numbersToHide)
        }
    }

    /**
     * A cell passes only when it has a value and isValid() holds. One blank therefore makes the
     * whole list fail.
     */
    private fun checkAllCellsValid(cells: List<Cell>) = cells.all { cell ->
        (cell.isEmpty().not() && cell.isValid())
    }

    /**
     * Attaches an executor built from the current cells and runs the command on the stack inside a
     * coroutine-backed Single. The command's name and serialized data are stored only after
     * success, so a failed command is not written to the database. The Single emits the changed
     * cell for onCellValueChange.
     */
    private fun executeCommand(command: Command<Cell>): Single<Cell> =
        rxSingle {
            command.executor = commandExecutorCreator.createFor(command)
            commandStack.execute(command)
        }.doOnSuccess {
            serializedCommandDao.insert(
                SerializedCommand(name = command.name, action = command.serialize())
            )
        }

    /**
     * The STARTED check makes this run once per game, because the status is set to FINISHED below.
     * It stops the timer, locks input, emits the finish animation, and updates statistics and
     * achievements for the stored difficulty. It then waits for the database update and the
     * animation delay, may show the interstitial, and emits ShowFinish.
     */
    private fun finishGame() {
        if (gamePreferences.status != GameStatus.STARTED) return

        timerEnabled = false
        updateState {
            copy(
                boardEnabled = false,
                numpadEnabled = false,
                showGameActions = false,
                finished = true
            )
        }

        val allCells = state.value.cellGrid.allCells
        launchEffect(GameSideEffect.AnimateFinish(allCells))

        // Read after the timer flag is cleared; this value is saved to the game row and added to
        // the statistics.
        val gameTime = getGameTimeUseCase()

        gamePreferences.status = GameStatus.FINISHED

        // The pre-increment stores and returns the new total, so a stored 41 becomes 42 and 42 is
        // reported.
        val gameCount = ++statisticPreferences.gameCount

        // Each difficulty branch updates its own counter, total time and best time in the same
        // way, and yields the best time for the finish screen.
        val bestTime = when (difficulty) {
            Difficulty.EASY -> statisticPreferences.run {
                ++gameCountEasy

                allTimeEasy += gameTime

                // Long.MAX_VALUE means no best time yet, so a first finish sets the best without
                // the improvement achievement. For example, best 300000 and game 250000 gives a
                // new best of 250000 plus the achievement. An equal time keeps the old best.
                val best = if (betterTimeEasy > gameTime) {
                    if (betterTimeEasy != Long.MAX_VALUE) unlockAchievement("improvement")
                    betterTimeEasy = gameTime
                    gameTime
                } else betterTimeEasy

                incrementProgress("easy_start")
                incrementProgress("easy_level_guru")
                unlockTag("complete_all_difficulties", "easy_completed")

                best
            }
            Difficulty.MEDIUM -> statisticPreferences.run {
                ++gameCountMedium

                allTimeMedium += gameTime

                val best = if (betterTimeMedium > gameTime) {
                    if (betterTimeMedium != Long.MAX_VALUE) unlockAchievement("improvement")
                    betterTimeMedium = gameTime
                    gameTime
                } else betterTimeMedium

                incrementProgress("medium_success")
                incrementProgress("medium_level_master")
                unlockTag("complete_all_difficulties", "medium_completed")

                best
            }
            Difficulty.HARD -> statisticPreferences.run {
                ++gameCountHard

                allTimeHard += gameTime

                val best = if (betterTimeHard > gameTime) {
                    if (betterTimeHard != Long.MAX_VALUE) unlockAchievement("improvement")
                    betterTimeHard = gameTime
                    gameTime
                } else betterTimeHard

                incrementProgress("hard_experienced")
                incrementProgress("hard_level_master")
                unlockTag("complete_all_difficulties", "hard_completed")

                best
            }
            Difficulty.EXPERT -> statisticPreferences.run {
                ++gameCountExpert

                allTimeExpert += gameTime

                val best = if (betterTimeExpert > gameTime) {
                    if (betterTimeExpert != Long.MAX_VALUE) unlockAchievement("improvement")
                    betterTimeExpert = gameTime
                    gameTime
                } else betterTimeExpert

                incrementProgress("expert_beginner")
                incrementProgress("expert_level_master")
                unlockTag("complete_all_difficulties", "expert_completed")

                best
            }
        }

        unlockAchievement("first_complete")
        incrementProgress("total_games_50")
        incrementProgress("total_games_100")
        incrementProgress("total_games_500")

        // errorCount grows on every move made while the board holds an invalid cell; a count of
        // zero at the finish unlocks this achievement.
        if (gamePreferences.errorCount == 0) {
            unlockAchievement("complete_without_errors")
        }

        // An id of -1 means no game row is known, so the database update is skipped.
        val gameId = gamePreferences.id.toInt()
        val updateFinish = if (gameId != -1)
            gameDao.updateFinish(gameId, gameTime, System.currentTimeMillis())
        else Completable.complete()

        // Also counts this game toward the rating prompt. When the prompt is due, the interstitial
        // is skipped.
        val mustShowRating = updateRatingSettings()

        // Ad failures are logged and swallowed, so the finish screen still appears.
        val showFinishAd = when {
            mustShowRating.not() -> finishAdSubject
                .processAd {
                    adsHelper.show(Appodeal.INTERSTITIAL, "game_finish")
                }
                .doOnError {
                    firebaseAnalytics.logAdEvent("s_ad_show_failed", ADType.GAME_FINISH)
                }
                .onErrorComplete()

            else -> Completable.complete()
        }

        val finishedGame = FinishedGame(
            difficulty,
            gameTime,
            bestTime,
            findSuggestedAchievement(),
            gameCount
        )

        // The database update and the delay run in parallel on io, and the ad starts only after
        // both finish. withProgressBar reports loading into state. Both the success and the error
        // path end in showFinish, so an error still shows the result.
        compositeDisposable += Completable
            .mergeArray(
                updateFinish,
                // DISPLAY FINISH ANIMATION
                Completable.timer(
                    FINISH_ANIMATION_DELAY,
                    TimeUnit.MILLISECONDS
                )
            )
            .subscribeOn(Schedulers.io())
            .andThen(showFinishAd)
            .withProgressBar { isLoading ->
                updateState {
                    copy(
                        loading = isLoading
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showFinish(finishedGame, mustShowRating)
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
                showFinish(finishedGame, mustShowRating)
            })
    }

    /**
     * The game-count case is incremented before rateMustShow is read, so this finish is included.
     */
    private fun updateRatingSettings(): Boolean {
        ratingManager.getCase(GameCountRatingCase::class).incrementGameCount()
        return ratingManager.rateMustShow
    }

    /**
     * Applies each setting to state, and sound effects and screen timeout change nothing here.
     * HideUsedNumbers recomputes from the current grid and reads its enabled flag from
     * settingsPreferences rather than from the passed value.
     */
    private fun setSettings(vararg settings: Setting) {
        settings.forEach { setting ->
            when (setting) {
                is Setting.SoundEffects -> {
                }
                is Setting.ScreenTimeout -> {
                }
                is Setting.ShowTimer -> updateState { copy(time = getGameTimeUseCase().takeIf { setting.isEnabled }) }
                is Setting.AutoCheckMistakes -> setAutoCheckMistakes(setting.isEnabled)
                is Setting.HideUsedNumbers -> checkHideUsedNumbers()
                is Setting.HighlightDuplicates -> setHighlightDuplicates(setting.isEnabled)
                is Setting.HighlightAreas -> setHighlightAreas(setting.isEnabled)
                is Setting.HighlightIdenticalNumbers -> setHighlightIdenticalNumbers(setting.isEnabled)
                is Setting.AutoRemoveNotes -> setAutoRemoveNotes(setting.isEnabled)
                else -> {}
            }
        }
    }

    /**
     * Runs only when ads are enabled. The remote banner type picks either a plain banner with a
     * placement or a native one that also carries a refresh rate.
     */
    private fun loadBannerAd() {
        onAdEnabled {
            updateState {
                copy(
                    adBanner = when (getAdBannerType()) {
                        ConfigAdBannerType.BANNER -> {
                            GameState.AdBanner.Banner(
                                getBannerAdPlacement(),
                            )
                        }
                        ConfigAdBannerType.NATIVE -> {
                            GameState.AdBanner.Native(
                                getBannerAdPlacement(),
                                getAdNativeBannerRefreshRate()
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Requests a rewarded video only when no hints remain, then refreshes the hint button either
     * way.
     */
    private fun loadHintAd() {
        if (gamePreferences.hintCount <= 0) {
            loadAd(hintAdSubject, Appodeal.REWARDED_VIDEO, ADType.GAME_HINT)
        }
        checkHintCount()
    }

    /**
     * The interstitial is requested only when at most 10 cells are empty or invalid, so 10 such
     * cells loads and 11 skips. Before that point, an interstitial that is already loaded still
     * marks the subject LOADED.
     */
    private fun loadFinishAd() {
        if (canLoadFinishAd()) {
            loadAd(finishAdSubject, Appodeal.INTERSTITIAL, ADType.GAME_FINISH)
        } else {
            if (adsHelper.isInitialized(Appodeal.INTERSTITIAL)) {
                if (adsHelper.isLoaded(Appodeal.INTERSTITIAL)) {
                    finishAdSubject.onNext(ADStatus.LOADED)
                }
            }
        }
    }

    /**
     * Moves the subject toward LOADED. An initialized and loaded type is LOADED at once, and an
     * initialized but unloaded one is cached with LOADING. An uninitialized one is initialized
     * with LOADING, and the callbacks report the outcome. With ads disabled the subject is reset
     * to NONE, which makes any processAd on it fail.
     */
    private fun loadAd(adSubject: BehaviorSubject<ADStatus>, appodealAdType: Int, internalADType: ADType) {
        onAdEnabled(onDisabled = {
            firebaseAnalytics.logAdEvent("s_ad_loading_disabled", internalADType)

            if (adSubject.value != ADStatus.NONE) {
                adSubject.onNext(ADStatus.NONE)
            }
        }) {
            when {
                adsHelper.isInitialized(appodealAdType) -> {
                    when {
                        adsHelper.isLoaded(appodealAdType) -> {
                            adSubject.onNext(ADStatus.LOADED)
                        }
                        else -> {
                            firebaseAnalytics.logAdEvent("s_ad_loading", internalADType)
                            adSubject.onNext(ADStatus.LOADING)

                            adsHelper.cache(appodealAdType)
                        }
                    }
                }
                else -> {
                    firebaseAnalytics.logAdEvent("s_ad_loading", internalADType)
                    adSubject.onNext(ADStatus.LOADING)

                    adsHelper.initialize(appodealAdType, true)
                }
            }
        }
    }

    /**
     * getAdEnabled is checked right away. onEnabled is a suspend block run inside rxCompletable
     * and tracked by compositeDisposable, while onDisabled runs directly.
     */
    private fun onAdEnabled(onDisabled: (() -> Unit)? = null, onEnabled: suspend () -> Unit) {
        when {
            getAdEnabled() -> {
                compositeDisposable += rxCompletable {
                    onEnabled()
                }.subscribe()
            }
            else -> onDisabled?.invoke()
        }
    }

    /**
     * Builds a Completable from the current status and every later one. LOADED calls showAd and
     * then waits, REWARDED completes, and CLOSED, ERROR, LOADING, NONE or null fail with
     * AdException. Because the subject replays its last value, subscribing while it is LOADING
     * fails at once rather than waiting for the load.
     */
    private fun BehaviorSubject<ADStatus>.processAd(
        showAd: () -> Boolean
    ): Completable {
        return Completable.create {
            it.setDisposable(
                this.subscribe { status ->
                    when (status) {
                        ADStatus.CLOSED -> it.tryOnError(AdException("AD CLOSED"))
                        ADStatus.ERROR,
                        ADStatus.LOADING,
                        ADStatus.NONE,
                        null -> it.tryOnError(AdException("AD ERROR"))
                        ADStatus.LOADED -> try {
                            if (showAd().not()) {
                                it.tryOnError(AdException("AD ERROR"))
                            }
                        } catch (e: Exception) {
                            // An exception thrown by showAd fails the Completable with that
                            // exception rather than with AdException.
                            it.onError(e)
                        }
                        ADStatus.REWARDED -> it.onComplete()
                    }
                }
            )
        }
    }

    private fun canLoadFinishAd(): Boolean {
        return state.value.cellGrid.allCells.count { it.isEmpty() || !it.isValid() } <= 10
    }

    fun onPauseClick() {
        // A paused game resumes and a running one pauses.
        when (state.value.paused) {
            true -> resume()
            false -> pause()
        }
    }

    /**
     * Stops the ticker and hides and locks the board; resume sets the same four fields back.
     */
    private fun pause() {
        timerEnabled = false
        updateState {
            copy(boardVisible = false, paused = true, boardEnabled = false, numpadEnabled = false)
        }
    }

    private fun resume() {
        timerEnabled = true
        updateState {
            copy(boardVisible = true, paused = false, boardEnabled = true, numpadEnabled = true)
        }
    }

    /**
     * These two only log which notification action opened the screen; neither changes game state.
     */
    fun setStartWithContinueGame() {
        firebaseAnalytics.logEvent(
            "local_notification_click",
            bundleOf(
                "action" to "continue"
            )
        )
    }

    fun setStartWithNewGame(difficulty: Difficulty) {
        firebaseAnalytics.logEvent(
            "local_notification_click",
            bundleOf(
                "action" to "start",
                "difficulty" to difficulty.name
            )
        )
    }

    /**
     * A STARTED or CREATED game is continued with its stored difficulty. Any other status,
     * FINISHED included, starts a new game through gameDataHelper. When that completes, the time
     * is reset to 0, the status becomes STARTED and the difficulty is stored. The Single emits the
     * difficulty in use.
     */
    private fun setStartWithGame(difficultyIfNoGame: Difficulty): Single<Difficulty> {
        return when (gamePreferences.status) {
            GameStatus.STARTED,
            GameStatus.CREATED -> {
                Single.just(difficulty)
            }
            else -> {
                gameDataHelper.startNewGame(difficultyIfNoGame)
                    .doOnComplete {
                        setGameTimeUseCase(0)
                        gamePreferences.status = GameStatus.STARTED
                        gamePreferences.difficulty = difficultyIfNoGame
                    }
                    .toSingleDefault(difficultyIfNoGame)
            }
        }
    }

    private fun animateCellsAreaComplete(cells: List<Cell>, startFrom: Int) {
        launchEffect(GameSideEffect.AnimateCellsAreaComplete(cells, startFrom))
    }

    private fun animateCellHighlight(cell: Cell) {
        launchEffect(GameSideEffect.AnimateCellHighlight(cell))
    }

    private fun showFinish(finishedGame: FinishedGame, mustShowRating: Boolean) {
        launchEffect(GameSideEffect.ShowFinish(finishedGame, mustShowRating))
    }

    private fun setAutoCheckMistakes(enabled: Boolean) {
        updateState {
            copy(autoCheckMistakes = enabled)
        }
    }

    private fun setHighlightDuplicates(enabled: Boolean) {
        updateState {
            copy(highlightDuplicates = enabled)
        }
    }

    private fun setHighlightAreas(enabled: Boolean) {
        updateState {
            copy(highlightAreas = enabled)
        }
    }

    private fun setHighlightIdenticalNumbers(enabled: Boolean) {
        updateState {
            copy(highlightIdenticalNumbers = enabled)
        }
    }

    private fun setAutoRemoveNotes(enabled: Boolean) {
        updateState {
            copy(autoRemoveNotes = enabled)
        }
    }

    private fun setHideNumbers(numbers: Set<Int>) {
        updateState {
            copy(hiddenNumbers = numbers)
        }
    }

    /**
     * Count(0) is what the button shows when no hints remain and no video is ready.
     */
    private fun setHintCount(count: Int) {
        updateState {
            copy(hintAction = GameState.HintAction.Count(count))
        }
    }

    private fun setHintAd() {
        updateState {
            copy(hintAction = GameState.HintAction.Ad)
        }
    }

    /**
     * Callers pass the starting difficulty, where null keeps the stored one, and the
     * SavedStateHandle; every other dependency is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            initialDifficulty: Difficulty?,
            savedStateHandle: SavedStateHandle
        ): GameViewModel
    }
}
