/*
 * Sets up the stored state for a new or restarted game as RxJava Completables that do nothing
 * until subscribed. startNewGame picks a random board of the given difficulty, marks it as played
 * and builds a cell grid from it. It then stores the cells, clears the stored command history,
 * resets the game preferences and inserts a new game row, all in one merged Completable.
 * restartGame reads back the stored cells, resets them to their initial values and repeats the
 * history, preference and game-row steps, keeping the stored difficulty.
 */
package com.example.st.sudoku.game

import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.models.CellGrid
import com.example.st.sudoku.data.models.Game
import com.example.st.sudoku.data.prefs.GamePreferences
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.GameStatus
import io.reactivex.Completable
import javax.inject.Inject

class GameDataHelper @Inject constructor(
    private val db: Db,
    private val gamePreferences: GamePreferences
) {

    /**
     * The board lookup must emit one board source. The played-at update only completes, so
     * toSingleDefault passes that same board source on to build the grid.
     */
    fun startNewGame(difficulty: Difficulty): Completable {
        return db.boardSourceDao()
            .getRandomBoard(difficulty)
            .flatMap { boardSource ->
                db.boardSourceDao()
                    .updatePlayedAt(boardSource.id, boardSource.difficulty, System.currentTimeMillis())
                    .toSingleDefault(boardSource)
            }
            .map { CellGrid.fromBoardSource(it) }
            .flatMapCompletable { newGrid ->
                Completable.mergeArray(
                    Completable.fromAction {
                        db.cellDao().insert(newGrid.getCells())
                    },
                    Completable.fromAction {
                        db.serializedCommandDao().deleteAll()
                    },
                    Completable.fromAction {
                        gamePreferences.apply {
                            this.difficulty = difficulty
                            this.time = 0L
                            // Setting both row and column to -1, as restartGame also does, clears
                            // the cell selection.
                            this.selectedCellRow = -1
                            this.selectedCellColumn = -1
                            this.hintCount = 1
                            this.status = GameStatus.CREATED
                            this.errorCount = 0
                        }
                    },
                    Completable.fromAction {
                        // The id returned by the insert, not the 0 passed in, is kept as the
                        // current game id. time and finishedAt start at 0.
                        gamePreferences.id = db.gameDao().insertReturnId(
                            Game(
                                id = 0,
                                difficulty = difficulty,
                                time = 0L,
                                startedAt = System.currentTimeMillis(),
                                finishedAt = 0L
                            )
                        )
                    }
                )
            }
    }

    /**
     * Needs cells already stored by startNewGame. Every cell gets back its initialValue and loses
     * its notes, while read-only cells that have an initial value stay read-only.
     */
    fun restartGame(): Completable {
        return db.cellDao()
            .getAll()
            .flatMapCompletable { cells ->
                Completable.mergeArray(
                    Completable.fromAction {
                        db.serializedCommandDao().deleteAll()
                    },
                    Completable.fromAction {
                        // Example: a read-only cell with initialValue 5 stays read-only with value
                        // 5. An editable cell holding 7 with notes {1,2} and initialValue
                        // CELL_EMPTY returns to CELL_EMPTY with no notes.
                        db.cellDao().insert(cells.map { cell ->
                            cell.copy(
                                // read-only cells without an initial value become editable again
                                readOnly = if (cell.readOnly && cell.initialValue == Cell.CELL_EMPTY) false else cell.readOnly,
                                value = cell.initialValue,
                                noteSet = emptySet()
                            )
                        })
                    },
                    Completable.fromAction {
                        // difficulty is left unchanged here, so the game row inserted below takes
                        // the difficulty of the game being restarted.
                        gamePreferences.apply {
                            this.time = 0L
                            this.selectedCellRow = -1
                            this.selectedCellColumn = -1
                            this.hintCount = 1
                            this.status = GameStatus.CREATED
                            this.errorCount = 0
                        }
                    },
                    Completable.fromAction {
                        // As for a new game, the returned id becomes the current game id.
                        gamePreferences.id = db.gameDao().insertReturnId(
                            Game(
                                id = 0,
                                difficulty = gamePreferences.difficulty,
                                time = 0L,
                                startedAt = System.currentTimeMillis(),
                                finishedAt = 0L
                            )
                        )
                    }
                )
            }
    }
}
