/*
 * Exercises the Room database and GameDataHelper directly, with no activity or screen involved.
 * setUp opens Db and builds GamePreferences and a GameDataHelper over it. It then parses one
 * puzzle asset per Difficulty and replaces the board sources with the result. The tests start or
 * restart games through the helper and run commands against the cell DAO. They check the stored
 * rows with DAO reads and one raw SQL query. Every blocking DAO call goes through the two io
 * helpers, so Room runs it on an RxJava io thread.
 */
package com.example.st.sudoku.game

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.converters.BoardSourceTypeAdapter
import com.example.st.sudoku.data.models.BoardSource
import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.models.SerializedCommand
import com.example.st.sudoku.data.prefs.GamePreferences
import com.example.st.sudoku.game.command.CommandExecutorCreator
import com.example.st.sudoku.game.command.CommandStack
import com.example.st.sudoku.game.command.SetValueCommand
import com.example.st.sudoku.game.command.deserialize
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.example.st.sudoku.forgetDatabase

// The data layer alone, without the app's start-up.
@Config(application = Application::class)
@RunWith(AndroidJUnit4::class)
class GameDataTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: Db
    private lateinit var gamePreferences: GamePreferences
    private lateinit var gameDataHelper: GameDataHelper
    /**
     * One list per Difficulty in enum order, because it is mapped from Difficulty.values();
     * lookups index it by ordinal.
     */
    private lateinit var puzzles: List<List<BoardSource>>

    @Before
    fun setUp() {
        forgetDatabase()
        db = Db.getInstance(context)
        gamePreferences = GamePreferences(context)
        gameDataHelper = GameDataHelper(db, gamePreferences)

        // As StartPresenter does on first run: each puzzle file through BoardSourceTypeAdapter.
        puzzles = Difficulty.values().map { difficulty ->
            val json = context.assets.open("puzzles/${difficulty.name.lowercase()}.json").reader().readText()
            // A Gson is built per difficulty because BoardSourceTypeAdapter is constructed with
            // the difficulty of the file it reads; the TypeToken keeps the List<BoardSource>
            // element type that a plain class literal would lose.
            GsonBuilder()
                .registerTypeAdapter(BoardSource::class.java, BoardSourceTypeAdapter(difficulty))
                .create()
                .fromJson<List<BoardSource>>(json, object : TypeToken<List<BoardSource>>() {}.type)
        }
        // Clearing first leaves the table holding exactly the parsed lists, inserted one whole
        // list per difficulty.
        io(Completable.fromAction {
            db.boardSourceDao().deleteAll()
            puzzles.forEach { db.boardSourceDao().insert(it) }
        })
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun newGameIsStoredAndAValueCommandIsStoredReplayedAndUndone() = runBlocking {
        io(gameDataHelper.startNewGame(Difficulty.MEDIUM))

        val cells = io(db.cellDao().getAll())
        assertEquals(81, cells.size)
        // Cells sorted by id give an 81-character string of correct values; it must equal some
        // medium puzzle's solved string, so the new board came from a medium source.
        val solution = cells.sortedBy { it.id }.joinToString("") { it.correctValue.toString() }
        assertTrue(puzzles[Difficulty.MEDIUM.ordinal].any { it.solved == solution })
        // The Game table must hold a single row, whose id is the one GamePreferences now holds and
        // whose difficulty column stores the enum name.
        db.openHelper.readableDatabase.query("SELECT id, difficulty FROM Game").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(gamePreferences.id, it.getLong(0))
            assertEquals(Difficulty.MEDIUM.name, it.getString(1))
        }

        // Executed and stored as GameViewModel.executeCommand does.
        val cell = cells.first { it.isEmpty() }
        // Built from the cell's id, its current value and the new digit 5; the undo below expects
        // 0 back, so the empty cell's value is 0.
        val command = SetValueCommand(cell.id, cell.value, 5)
        // The executor is attached before the command runs, created from the cell DAO and the
        // cells just loaded.
        command.executor = CommandExecutorCreator(db.cellDao(), cells).createFor(command)
        assertEquals(5, CommandStack<Cell>().execute(command).value)
        io(Completable.fromAction {
            db.serializedCommandDao().insert(SerializedCommand(name = command.name, action = command.serialize()))
        })

        // Read back as GameViewModel loads a saved game, then undone.
        val storedCells = io(db.cellDao().getAll())
        // The database already holds 5, so executing the command wrote through the DAO, not only
        // into the returned cell.
        assertEquals(5, storedCells.single { it.id == cell.id }.value)
        val stack = CommandStack<Cell>()
        // Each stored row is rebuilt by deserialize over the freshly read cells and pushed rather
        // than executed, so 5 is not applied a second time.
        io(db.serializedCommandDao().getAll()).forEach {
            stack.push(SetValueCommand().deserialize(it.action, CommandExecutorCreator(db.cellDao(), storedCells)))
        }
        // Undo both returns the cell with 0 and writes 0 back to the database.
        assertEquals(0, stack.undo().value)
        assertEquals(0, io(db.cellDao().getAll()).single { it.id == cell.id }.value)
    }

    @Test
    fun commandLogKeepsEveryCommandInOrderAndRemoveLastDropsTheNewest() = runBlocking {
        // Three rows whose actions are 1|0|1, 2|0|2 and 3|0|3, inserted in that order.
        io(Completable.fromAction {
            (1..3).forEach { db.serializedCommandDao().insert(SerializedCommand(name = "svc", action = "$it|0|$it")) }
        })
        db.serializedCommandDao().removeLast()

        // getAll keeps insertion order, and removeLast took away only the third row.
        assertEquals(listOf("1|0|1", "2|0|2"), io(db.serializedCommandDao().getAll()).map { it.action })
    }

    @Test
    fun restartResetsTheBoardAndTheFinishUpdatesTheNewGameRow() {
        io(gameDataHelper.startNewGame(Difficulty.EASY))
        // Kept to show that a restart gives the board a new game id.
        val firstId = gamePreferences.id
        val cell = io(db.cellDao().getAll()).first { it.isEmpty() }
        // The stored cell gets value 7 and note 1, so the restart has changes to reset.
        io(Completable.fromAction { db.cellDao().insert(cell.copy(value = 7, noteSet = setOf(1))) })

        io(gameDataHelper.restartGame())

        val secondId = gamePreferences.id
        assertNotEquals(firstId, secondId)
        // After the restart, the cell equals the copy read before the edit, so both value and
        // notes went back.
        assertEquals(cell, io(db.cellDao().getAll()).single { it.id == cell.id })

        val finishedAt = System.currentTimeMillis()
        // Finishes the restarted game with a time of 90 000 ms; the id kept in preferences is a
        // Long, while the DAO takes an Int.
        io(db.gameDao().updateFinish(secondId.toInt(), 90_000L, finishedAt))
        // A window starting one second before the finish contains only this game.
        val recent = io(db.gameDao().getAfter(finishedAt - 1_000L)).single()
        assertEquals(secondId, recent.id.toLong())
        assertEquals(90_000L, recent.time)
        assertEquals(finishedAt, recent.finishedAt)
        // The first game of the board was never finished.
        assertEquals(listOf(recent), io(db.gameDao().getAllFinished()))
    }

    // Room refuses queries on the main thread, which is the test thread under Robolectric.
    private fun <T : Any> io(single: Single<T>): T = single.subscribeOn(Schedulers.io()).blockingGet()

    /**
     * blockingAwait rethrows any error from the completable on the test thread.
     */
    private fun io(completable: Completable) = completable.subscribeOn(Schedulers.io()).blockingAwait()
}
