/*
 * Runs one Sudoku game screen. It restores the saved board and move history, turns key presses
 * into undoable commands, keeps the play clock and records the result once the board is complete.
 * Every edit goes through executeCommand, which runs the command on the CommandStack and then
 * stores its serialized form, so the stored list can be replayed on the next load and undo can
 * drop its last entry. Elapsed time sits in `time`, and `timerStartAt` marks the stretch now
 * running; pausing adds that stretch into `time`. Two BehaviorSubjects hold the hint and finish ad
 * status, which view callbacks update and processAd waits on.
 */
package com.example.st.sudoku.ui.game

import android.util.SparseIntArray
import androidx.core.os.bundleOf
import com.arellomobile.mvp.InjectViewState
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.models.CellGrid
import com.example.st.sudoku.data.models.Difficulty
import com.example.st.sudoku.data.models.FinishedGame
import com.example.st.sudoku.data.models.GameStatus
import com.example.st.sudoku.data.models.SerializedCommand
import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.data.prefs.GamePreferences
import com.example.st.sudoku.data.prefs.SettingsPreferences
import com.example.st.sudoku.data.prefs.StatisticPreferences
import com.example.st.sudoku.di.Connectivity
import com.example.st.sudoku.exceptions.AdException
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
import com.example.st.sudoku.ui.base.BasePresenter
import com.example.st.sudoku.utils.ADStatus
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.st.rating.cases.gamecount.GameCountRatingCase
import ru.st.rating.core.RatingManager
import unnamed.performOnBackgroundOutOnMain
import unnamed.withProgressBar

@InjectViewState
class GamePresenter @Inject constructor(
    db: Db,
    private val gamePreferences: GamePreferences,
    private val statisticPreferences: StatisticPreferences,
    private val settingsPreferences: SettingsPreferences,
    @Connectivity private val connectivity: Observable<Boolean>,
    private val gameDataHelper: GameDataHelper,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val ratingManager: RatingManager
) : BasePresenter<GameContract.View>(), GameContract.Presenter {

    companion object {
        /**
         * Marks timerStartAt while the clock is stopped; getTime then returns `time` alone.
         */
        private const val TIMER_NOT_STARTED = -1L
    }

    /**
     * Milliseconds played before the current running stretch, taken from preferences so a reopened
     * game keeps its clock.
     */
    private var time: Long = gamePreferences.time
    /**
     * Wall-clock millis when the current running stretch began, or TIMER_NOT_STARTED while paused.
     */
    private var timerStartAt = TIMER_NOT_STARTED

    private val gameDao = db.gameDao()
    private val cellDao = db.cellDao()
    private val serializedCommandDao = db.serializedCommandDao()
    /**
     * Read once at construction; finishGame uses it to pick which statistics to update.
     */
    private val difficulty = gamePreferences.difficulty

    /**
     * Holds the commands for undo; initializeGameData fills it by replay and executeCommand adds
     * to it.
     */
    private val commandStack = CommandStack()
    /**
     * Starts paused; only resume clears it, and only while the game status is STARTED; the key
     * handlers do nothing while it is set.
     */
    private var isPaused = true
    /**
     * Records a pause the user chose, so attachView and the load step do not resume on their own.
     */
    private var isPausedByUser = false

    private var selectedCell: Cell? = null
    /**
     * Set in doOnSuccess of initializeGameData; any method reading it before the load finishes
     * would throw.
     */
    private lateinit var cellGrid: CellGrid
    /**
     * Set inside the zip function before replay, because deserialize and executeCommand both need
     * it to build executors.
     */
    private lateinit var commandExecutorCreator: CommandExecutorCreator

    /**
     * Follows the ShowTimer setting; setSettings updates it, and updateTime and attachView read
     * it.
     */
    private var showTimer = settingsPreferences.showTimer.isEnabled()

    /**
     * Both start CLOSED, which processAd treats as a failure, so a reward needs the status to move
     * on to LOADED and then REWARDED.
     */
    private val finishAdSubject = BehaviorSubject.createDefault(ADStatus.CLOSED)
    private val hintAdSubject = BehaviorSubject.createDefault(ADStatus.CLOSED)

    /**
     * A list passes only when every cell is filled and isValid; an empty list passes because `all`
     * on no items is true.
     */
    private val cellsValidator: (List<Cell>) -> Boolean = { cells -> checkAllCellsValid(cells) }

    /**
     * Runs before the board is read; setStartWithGame can replace it with a new-game job so the
     * fresh board exists before cellDao is queried.
     */
    private var preLoadGameCompletable: Completable = Completable.complete()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setScreenName(difficulty)
        initializeGameData()

        // Each time connectivity reports true, the view is asked for a hint ad unless one is
        // already LOADED, and for a finish ad unless it is LOADED or LOADING.
        compositeDisposable += connectivity.performOnBackgroundOutOnMain().subscribe({
            if (it) {
                if (hintAdSubject.value != ADStatus.LOADED) {
                    viewState.loadHintAd()
                }
                loadFinishAd()
            }
        }, { it.printStackTrace() })
    }

    private fun initializeTimer() {
        // Ticks every second; updateTime writes and shows the time only while the clock runs, so
        // ticks during a pause change nothing.
        compositeDisposable += Observable.interval(1000, TimeUnit.MILLISECONDS).performOnBackgroundOutOnMain()
            .subscribe({ updateTime() }, { it.printStackTrace() })
    }

    private fun initializeGameData() {
        // Order matters: the preload finishes, then cells and stored commands are read together,
        // the executor factory is built from those cells, and the history is pushed onto
        // commandStack before the grid is built from the cells.
        compositeDisposable += preLoadGameCompletable
            .andThen(Single.zip<List<Cell>, List<SerializedCommand>, List<Cell>>(
                cellDao.all,
                serializedCommandDao.all,
                BiFunction { cells, commands ->
                    commandExecutorCreator = CommandExecutorCreator(cellDao, cells)
                    // Replay the stored command history keyed by each command's serialized name
                    commands.forEach { command ->
                        commandStack.push(when (command.name) {
                            "svwhc" -> SetValueWithHintCommand().deserialize(
                                command.action, commandExecutorCreator
                            )
                            "svc" -> SetValueCommand().deserialize(
                                command.action, commandExecutorCreator
                            )
                            "rvc" -> RemoveValueCommand().deserialize(
                                command.action, commandExecutorCreator
                            )
                            "snc" -> SetNoteCommand().deserialize(
                                command.action, commandExecutorCreator
                            )
                            "rnc" -> RemoveNoteCommand().deserialize(
                                command.action, commandExecutorCreator
                            )
                            "snrvonc" -> SetNoteRemoveValueAndOldNotesCommand().deserialize(
                                command.action, commandExecutorCreator
                            )
                            else -> throw IllegalArgumentException("Unknown command name: ${command.name}")
                        })
                    }
                    // The cells pass through unchanged; the commands only fill the undo stack.
                    cells
                }
            ))
            .doOnSuccess({ cellGrid = CellGrid.fromCellCollection(it) })
            .performOnBackgroundOutOnMain().subscribe({ cells ->
                initializeTimer()
                // These read cellGrid, so they run only after doOnSuccess has set it.
                checkHintCount()
                checkHideUsedNumbers()
                initializeSettings()

                viewState.setCellsToBoard(cellGrid)

                val rowIndex = gamePreferences.selectedCellRow
                val columnIndex = gamePreferences.selectedCellColumn
                // -1 in either index means no saved selection, so the top-left cell is picked.
                if (rowIndex != -1 && columnIndex != -1) {
                    viewState.selectCell(rowIndex, columnIndex)
                } else {
                    viewState.selectCell(0, 0)
                }
                // Skipped while the user has paused, so that pause holds across a reload.
                if (!isPausedByUser) {
                    resume()
                }

                viewState.showGameScreen()
                viewState.invalidateBoard()

                // A board that loads already complete finishes at once; finishGame returns early
                // unless the status is STARTED, so a recorded game is not counted again.
                if (cellsValidator(cells)) {
                    finishGame()
                }
            }, {
                it.printStackTrace()
                throw it
            })
    }

    private fun initializeSettings() {
        // Applies every setting once with its current value, then re-applies each setting on its
        // own as it changes.
        setSettings(
            settingsPreferences.soundEffects,
            settingsPreferences.screenTimeout, settingsPreferences.showTimer,
            settingsPreferences.autoCheckMistakes,
            settingsPreferences.hideUsedNumbers, settingsPreferences.highlightDuplicates,
            settingsPreferences.highlightAreas, settingsPreferences.highlightIdenticalNumbers,
            settingsPreferences.autoRemoveNotes
        )
        compositeDisposable += settingsPreferences.subscribeChanges()
            .performOnBackgroundOutOnMain().subscribe({ setting ->
                setSettings(setting)
            }, {})
    }

    override fun attachView(view: GameContract.View?) {
        // A FINISHED game keeps that status, so the resume below, which needs STARTED, leaves it
        // paused.
        if (gamePreferences.status != GameStatus.FINISHED) {
            gamePreferences.status = GameStatus.STARTED
        }
        if (!isPausedByUser) {
            resume()
        }
        super.attachView(view)

        // Restores the timer label or hides it, and reselects the saved cell on the newly attached
        // view.
        viewState.run {
            if (showTimer) {
                setTime(getTime())
            } else {
                hideTime()
            }
            selectedCell?.let { selectCell(it.row, it.col) }
            checkLoadFinishGameAdLoading()
        }
    }

    override fun detachView(view: GameContract.View?) {
        // Detaching always pauses and adds the elapsed stretch into `time`; isPausedByUser is left
        // as it was, so the next attach resumes unless the user paused.
        pause()
        viewState.hideTime()
        super.detachView(view)
    }

    override fun onNumberKeyClick(number: Int) {
        if (isPaused) return

        // Only 1 to 9 are accepted; anything else throws.
        if (number <= 0 || number > 9) {
            throw IllegalArgumentException("Invalid cell value: $number")
        }
        selectedCell?.let { cell ->
            if (!cell.readOnly) {
                // Pressing the number the cell already holds clears it: a cell with 5 gets 0 on
                // key 5, and 3 on key 3.
                setCellValue(cell, if (cell.value == number) 0 else number)
            }
        }
    }

    override fun onNoteKeyClick(number: Int) {
        if (isPaused) return

        if (number <= 0 || number > 9) {
            throw IllegalArgumentException("Invalid note value: $number")
        }
        selectedCell?.let { cell ->
            if (cell.value != 0) {
                addCellNote(cell, number) { c, note ->
                    SetNoteRemoveValueAndOldNotesCommand(c.id, c.noteSet, c.value, note)
                }
            } else {
                // On an empty cell the key toggles the note: an existing one is removed, a missing
                // one added.
                if (cell.noteSet.contains(number)) {
                    removeCellNote(cell, number)
                } else {
                    addCellNote(cell, number) { c, note ->
                        SetNoteCommand(c.id, note)
                    }
                }
            }
        }
    }

    override fun onBackKeyClick() {
        if (isPaused) return

        if (!commandStack.empty()) {
            // Undo reverts the last command and then deletes its stored copy, so the saved history
            // stays in step with the stack.
            compositeDisposable += commandStack.undo()
                .andThen(Completable.fromAction { serializedCommandDao.removeLast() })
                .performOnBackgroundOutOnMain().subscribe({
                    viewState.invalidateBoard()
                    checkHideUsedNumbers()
                }, { it.printStackTrace() })
        }
    }

    override fun onClearKeyClick() {
        if (isPaused) return

        selectedCell?.let { cell ->
            if (!cell.readOnly && (cell.value != 0 || !cell.noteSet.isEmpty())) {
                clearCellValue(cell)
            }
        }
    }

    override fun onHintKeyClick() {
        if (isPaused) return

        selectedCell?.let { cell ->
            if (!cell.readOnly && gamePreferences.hintCount > 0) {
                compositeDisposable += executeCommand(SetValueWithHintCommand(cell.id, cell.value))
                    .performOnBackgroundOutOnMain().subscribe({
                        onCellValueChange(cell)
                        if (gamePreferences.hintCount > 0) gamePreferences.hintCount--
                        checkHintCount()
                    }, { it.printStackTrace() })
            } else if (gamePreferences.hintCount <= 0) {
                // processAd completes only on REWARDED; only then is a hint granted and the button
                // refreshed.
                processAd(hintAdSubject, { viewState.showHintAd() }).subscribe({
                    gamePreferences.hintCount++
                    checkHintCount()
                }, { it.printStackTrace() })
            }
        }
    }

    private fun checkHintCount() {
        val hintCount = gamePreferences.hintCount
        // A positive count is shown; at zero the ad option appears if a hint ad is LOADED,
        // otherwise 0 is shown.
        when {
            hintCount > 0 -> viewState.setHintCount(hintCount)
            hintAdSubject.value == ADStatus.LOADED -> viewState.setHintAd()
            else -> viewState.setHintCount(0)
        }
    }

    override fun onSelectedCellChange(cell: Cell?) {
        // A null cell clears the selection but leaves the saved row and column as they were.
        selectedCell = cell
        cell?.let {
            gamePreferences.selectedCellRow = it.row
            gamePreferences.selectedCellColumn = it.col
        }
    }

    override fun onSettingsClick() {
        viewState.showSettings()
    }

    override fun onStatisticClick() {
        viewState.showStatistic()
    }

    private fun checkCellsAreaValid(cell: Cell) {
        val block = cellGrid.getBlockCells(cell.block)
        val column = cellGrid.getColumnCells(cell.col)
        val row = cellGrid.getRowCells(cell.row)
        val blockValid = cellsValidator(block)
        val columnValid = cellsValidator(column)
        val rowValid = cellsValidator(row)
        // The whole board is checked only when the cell's block, column and row are all valid; on
        // completion the game finishes and no area animation runs.
        if (blockValid && columnValid && rowValid) {
            if (cellsValidator(cellGrid.getCells())) {
                finishGame()
                return
            }
        }

        if (blockValid) {
            // The index tells the view where the changed cell sits within the completed area.
            viewState.animateCellsAreaComplete(block, block.indexOf(cell))
        }
        if (columnValid) {
            viewState.animateCellsAreaComplete(column, column.indexOf(cell))
        }
        if (rowValid) {
            viewState.animateCellsAreaComplete(row, row.indexOf(cell))
        }
    }

    private fun setCellValue(cell: Cell, value: Int) {
        // The old value goes into the command along with the new one.
        compositeDisposable += executeCommand(SetValueCommand(cell.id, cell.value, value))
            .performOnBackgroundOutOnMain().subscribe({
                onCellValueChange(cell)
            }, { it.printStackTrace() })
    }

    /**
     * Notes go only into editable cells, where they take the place of a value; with auto-remove
     * on, a note matching a value already in the cell's row, column or block is refused and that
     * cell is highlighted.
     */
    private fun addCellNote(cell: Cell, note: Int, createCommand: (Cell, Int) -> NoteCommand) {
        if (cell.readOnly) return
        // Searches the cell's row, column and block for a filled cell holding the note's number.
        val sameValueCell = cellGrid.findInAnyArea(cell.row, cell.col) { !it.isEmpty() && it.value == note }
        if (settingsPreferences.autoRemoveNotes.isEnabled() && sameValueCell != null) {
            viewState.animateCellHighlight(sameValueCell)
        } else {
            compositeDisposable += executeCommand(createCommand(cell, note))
                .performOnBackgroundOutOnMain().subscribe({
                    viewState.invalidateBoard()
                }, { it.printStackTrace() })
        }
    }

    private fun removeCellNote(cell: Cell, note: Int) {
        compositeDisposable += executeCommand(RemoveNoteCommand(cell.id, note))
            .performOnBackgroundOutOnMain().subscribe({
                viewState.invalidateBoard()
            }, { it.printStackTrace() })
    }

    private fun clearCellValue(cell: Cell) {
        if (isPaused) return
        // The cell's current value and notes go into the command along with its id.
        compositeDisposable += executeCommand(RemoveValueCommand(cell.id, cell.value, cell.noteSet))
            .performOnBackgroundOutOnMain().subscribe({
                onCellValueChange(cell)
            }, { it.printStackTrace() })
    }

    /**
     * Every value change redraws the board, refreshes hidden numbers and checks for completed
     * areas or a finished game.
     */
    private fun onCellValueChange(cell: Cell) {
        viewState.invalidateBoard()
        checkHideUsedNumbers()
        checkCellsAreaValid(cell)
    }

    private fun checkHideUsedNumbers() {
        // With the setting off, nothing is hidden.
        if (!settingsPreferences.hideUsedNumbers.isEnabled()) {
            viewState.setHideNumbers(emptySet())
            return
        }
        // Counts each value on the board; a number placed nine or more times is added to the
        // hidden set, so with 7 in nine cells the 7 key is hidden.
        val count = SparseIntArray(9).also { array -> (1..9).forEach { array.put(it, 0) } }
        cellGrid.cells.forEach { row ->
            row.forEach { cell -> count.put(cell.value, count[cell.value] + 1) }
        }
        val set = mutableSetOf<Int>()
        (0 until count.size()).forEach { index ->
            val key = count.keyAt(index)
            if (count.valueAt(index) >= 9) {
                set.add(key)
            }
        }
        viewState.setHideNumbers(set)
    }

    private fun checkAllCellsValid(cells: List<Cell>) = cells.all { !it.isEmpty() && it.isValid() }

    private fun executeCommand(command: Command): Completable {
        // The executor is attached before the command runs, and the command is stored only after
        // it completes, so a failed command leaves no stored entry.
        return commandStack.execute(command.apply { executor = commandExecutorCreator.createFor(command) })
            .doOnComplete {
                serializedCommandDao.insert(SerializedCommand(name = command.name, action = command.serialize()))
            }
    }

    /**
     * While running, adds the current stretch: with time 60000 and a start 5000 ms ago, the result
     * is 65000.
     */
    private fun getTime() = if (timerStartAt == TIMER_NOT_STARTED) {
        time
    } else {
        time + System.currentTimeMillis() - timerStartAt
    }

    private fun pause(isUserIteration: Boolean = false) {
        isPaused = true
        // updateTime still sees timerStartAt set, so it saves the final value before the clock is
        // cleared; clearing first would lose the running stretch.
        time = updateTime()
        timerStartAt = TIMER_NOT_STARTED
        viewState.run {
            // Only a pause the user asks for hides the board and disables the number pad.
            if (isUserIteration) {
                setPauseIcon(true, true)
                setHideGame(true)
                setNumPadDisabled(true)
                showPausePlaceholder(true)
            }
        }
    }

    private fun resume(isUserIteration: Boolean = false) {
        // Acts only on a started game that is paused, so repeated calls from load and attach do
        // not restart the clock.
        if (gamePreferences.status == GameStatus.STARTED && isPaused) {
            isPaused = false
            timerStartAt = System.currentTimeMillis()
            viewState.run {
                setPauseIcon(false, isUserIteration)
                setHideGame(false)
                setNumPadDisabled(false)
                showPausePlaceholder(false)
            }
        }
    }

    private fun updateTime(): Long {
        val newTime = getTime()
        // Saves and shows the time only while the clock runs; the value is returned either way.
        if (timerStartAt != TIMER_NOT_STARTED) {
            gamePreferences.time = newTime
            if (showTimer) viewState.setTime(newTime)
        }
        return newTime
    }

    private fun finishGame() {
        // Keeps a game from being recorded twice.
        if (gamePreferences.status != GameStatus.STARTED) {
            return
        }
        // Pausing first freezes the clock, so gameTime is final.
        pause()
        val gameTime = getTime()
        gamePreferences.status = GameStatus.FINISHED
        // For the game's difficulty this adds one game, adds the time to the total and lowers the
        // best time if beaten, then returns the best: best 300000 and game 250000 give 250000.
        val betterTime = when (difficulty) {
            Difficulty.EASY -> {
                statisticPreferences.run {
                    this.gameCountEasy++
                    this.allTimeEasy += gameTime
                    if (this.betterTimeEasy > gameTime) {
                        this.betterTimeEasy = gameTime
                    }
                    betterTimeEasy
                }
            }
            Difficulty.MEDIUM -> {
                statisticPreferences.run {
                    this.gameCountMedium++
                    this.allTimeMedium += gameTime
                    if (this.betterTimeMedium > gameTime) {
                        this.betterTimeMedium = gameTime
                    }
                    betterTimeMedium
                }
            }
            Difficulty.HARD -> {
                statisticPreferences.run {
                    this.gameCountHard++
                    this.allTimeHard += gameTime
                    if (this.betterTimeHard > gameTime) {
                        this.betterTimeHard = gameTime
                    }
                    betterTimeHard
                }
            }
            Difficulty.EXPERT -> {
                statisticPreferences.run {
                    this.gameCountExpert++
                    this.allTimeExpert += gameTime
                    if (this.betterTimeExpert > gameTime) {
                        this.betterTimeExpert = gameTime
                    }
                    betterTimeExpert
                }
            }
        }

        // An id of -1 means there is no game row to update.
        val updateCompletable = if (gamePreferences.id.toInt() == -1)
            Completable.complete()
        else
            gameDao.updateFinish(
                gamePreferences.id.toInt(),
                gameTime,
                System.currentTimeMillis()
            )

        // Counts the game for the rating prompt; when the prompt must show, the finish ad is
        // skipped.
        val updateRatingSettings = updateRatingSettings()
        val adCompletable = if (!updateRatingSettings)
            processAd(finishAdSubject, { viewState.showFinishAd() })
        else
            Completable.complete()

        val game = FinishedGame(this.difficulty, gameTime, betterTime)

        // The finish screen appears whether the update and ad succeed or fail.
        compositeDisposable += updateCompletable
            .performOnBackgroundOutOnMain()
            .andThen(adCompletable)
            .withProgressBar(viewState)
            .subscribe({
                viewState.showFinish(game, updateRatingSettings)
            }, {
                viewState.showFinish(game, updateRatingSettings)
            })
    }

    private fun updateRatingSettings(): Boolean {
        ratingManager.getCase(GameCountRatingCase::class).incrementGameCount()
        return ratingManager.getRateMustShow()
    }

    /**
     * Each setting updates its view flag, and HideUsedNumbers recomputes the hidden set from
     * preferences; the board is redrawn once at the end.
     */
    private fun setSettings(vararg list: Setting) {
        list.forEach { setting ->
            viewState.run {
                when (setting) {
                    is Setting.HideUsedNumbers -> {
                        checkHideUsedNumbers()
                    }
                    is Setting.AutoCheckMistakes -> {
                        setAutoCheckMistakes(setting.isEnabled())
                    }
                    is Setting.HighlightDuplicates -> {
                        setHighlightDuplicates(setting.isEnabled())
                    }
                    is Setting.HighlightAreas -> {
                        setHighlightAreas(setting.isEnabled())
                    }
                    is Setting.HighlightIdenticalNumbers -> {
                        setHighlightIdenticalNumbers(setting.isEnabled())
                    }
                    is Setting.AutoRemoveNotes -> {
                        setAutoRemoveNotes(setting.isEnabled())
                    }
                    is Setting.ShowTimer -> {
                        // Also read by updateTime and attachView when they show the time.
                        showTimer = setting.isEnabled()
                        if (setting.isEnabled()) {
                            setTime(getTime())
                        } else {
                            hideTime()
                        }
                    }
                }
            }
        }
        viewState.invalidateBoard()
    }

    /**
     * Returns true only when it asked the view to load a finish ad.
     */
    private fun loadFinishAd(): Boolean {
        if (finishAdSubject.value != ADStatus.LOADED && finishAdSubject.value != ADStatus.LOADING) {
            viewState.loadFinishAd()
            return true
        }
        return false
    }

    override fun onFinishGameAdNotLoading() {
        // After resetting to NONE, the check in loadFinishAd always passes, so the view is asked
        // to load and the status becomes LOADING.
        finishAdSubject.onNext(ADStatus.NONE)
        if (loadFinishAd()) {
            finishAdSubject.onNext(ADStatus.LOADING)
        }
    }

    override fun onFinishGameAdLoading() {
        finishAdSubject.onNext(ADStatus.LOADING)
    }

    override fun onFinishAdLoaded() {
        finishAdSubject.onNext(ADStatus.LOADED)
    }

    override fun onFinishAdFailedToLoad(errorCode: Int) {
        finishAdSubject.onNext(ADStatus.ERROR)
    }

    override fun onFinishAdClosed() {
        // A closed finish ad counts as REWARDED, which completes a pending processAd.
        finishAdSubject.onNext(ADStatus.REWARDED)
    }

    override fun onHintAdLoaded() {
        // The hint button is refreshed, since checkHintCount shows the ad option only while
        // LOADED.
        hintAdSubject.onNext(ADStatus.LOADED)
        checkHintCount()
    }

    override fun onHintAdFailedToLoad(errorCode: Int) {
        hintAdSubject.onNext(ADStatus.ERROR)
        checkHintCount()
    }

    override fun onHintAdRewarded() {
        hintAdSubject.onNext(ADStatus.REWARDED)
    }

    override fun onHintAdClosed() {
        // After closing, the status becomes CLOSED and the next hint ad is requested.
        hintAdSubject.onNext(ADStatus.CLOSED)
        viewState.loadHintAd()
    }

    // Completes once the ad is rewarded; shows it when loaded and fails on any other status
    private fun processAd(adSubject: BehaviorSubject<ADStatus>, show: () -> Unit) =
        Completable.create { emitter ->
            emitter.setDisposable(adSubject.subscribe { status ->
                when (status) {
                    // The BehaviorSubject hands over its current value on subscription, so the
                    // status at call time decides at once, and later changes are handled the same
                    // way.
                    null, ADStatus.NONE, ADStatus.LOADING, ADStatus.ERROR -> emitter.onError(AdException("AD ERROR"))
                    // Showing the ad does not end the Completable; it stays open until the view
                    // reports REWARDED or CLOSED.
                    ADStatus.LOADED -> show()
                    ADStatus.CLOSED -> emitter.onError(AdException("AD CLOSED"))
                    ADStatus.REWARDED -> emitter.onComplete()
                }
            })
        }

    override fun onPauseClick() {
        if (isPaused) {
            resume(true)
        } else {
            pause(true)
        }
        // Follows the result, so if resume does nothing because the game is not STARTED, the user
        // pause stays recorded.
        isPausedByUser = isPaused
    }

    override fun onMenuCreated() {
        viewState.setPauseIcon(isPaused, false)
    }

    /**
     * Logs the notification click, then continues at the saved difficulty.
     */
    fun setStartWithContinueGame() {
        firebaseAnalytics.logEvent(
            "local_notification_click",
            bundleOf("action" to "continue")
        )
        setStartWithGame(gamePreferences.difficulty)
    }

    fun setStartWithNewGame(difficulty: Difficulty) {
        firebaseAnalytics.logEvent(
            "local_notification_click",
            bundleOf("action" to "start", "difficulty" to difficulty.name)
        )
        setStartWithGame(difficulty)
    }

    private fun setStartWithGame(difficultyIfNoGame: Difficulty) {
        // A new game is made only when none is in progress, and only through
        // preLoadGameCompletable, which onFirstViewAttach reads; on completion the clock resets
        // and the status becomes STARTED.
        if (gamePreferences.status != GameStatus.STARTED) {
            preLoadGameCompletable = gameDataHelper.startNewGame(difficultyIfNoGame).doOnComplete {
                time = 0L
                gamePreferences.status = GameStatus.STARTED
            }
        }
    }
}
