/*
 * Drives the real game screen, MainActivity opened on game_fragment with a new game, through the
 * ViewModel and the Compose UI. setUp waits for the puzzle load, navigates, takes the fragment's
 * GameViewModel and waits until the board has loaded. Tests select cells through the ViewModel and
 * press numpad buttons by their text. They read the results back from the ViewModel state, the
 * board's shown digits and GamePreferences. Time is moved by advancing Robolectric's main looper
 * clock, so the timer assertions are exact.
 */
package com.example.st.sudoku.ui.game

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravelin.game.board.models.SudokuCellData
import com.example.st.sudoku.GameApp
import com.example.st.sudoku.R
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.data.prefs.GamePreferences
import com.example.st.sudoku.data.prefs.SettingsPreferences
import com.example.st.sudoku.data.prefs.SourcePreferences
import com.example.st.sudoku.ui.finish.FinishFragmentArgs
import com.example.st.sudoku.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.example.st.sudoku.waitFor
import com.example.st.sudoku.forgetDatabase

// The game screen as the app opens it: MainActivity, then game_fragment with a new easy game.
@RunWith(AndroidJUnit4::class)
class GameFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: GameApp = ApplicationProvider.getApplicationContext()
    private val gamePreferences = GamePreferences(app)
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var navController: NavController
    private lateinit var viewModel: GameViewModel

    /**
     * A getter, so each use reads the current state value instead of a stale one.
     */
    private val state get() = viewModel.state.value
    /**
     * Looks up the cell with the given id in the current state; it throws if no cell has that id.
     */
    private fun cell(id: Int) = state.cellGrid.allCells.first { it.id == id }
    private fun string(id: Int) = app.getString(id)

    @Before
    fun setUp() {
        forgetDatabase()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The start screen loads the puzzle files on its first run.
        waitFor { SourcePreferences(app).updateDate > 0 }
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            navController = host.navController
            navController.navigate(R.id.game_fragment)
        }
        waitFor { navController.currentDestination?.id == R.id.game_fragment }
        scenario.onActivity {
            val fragment = it.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
                .childFragmentManager.primaryNavigationFragment as GameFragment
            viewModel = ViewModelProvider(fragment)[GameViewModel::class.java]
        }
        // Read-only cells appear only once the board has loaded.
        waitFor { state.cellGrid.allCells.any { it.readOnly } }
    }

    @After
    fun tearDown() {
        scenario.close()
        Db.getInstance(app).close()
    }

    @Test
    fun digitShowsAndUndoTakesItBack_notesModePutsANote_eraseClearsAValue() {
        val cell = select(state.cellGrid.allCells.first { !it.readOnly })
        val digit = cell.correctValue.toString()
        // The digit's count on the board before any input, used as a baseline: one more after the
        // value is set, and back to the baseline after undo.
        val shown = countShown(digit)

        clickButton(digit)
        waitFor { cell(cell.id).value == cell.correctValue }
        assertEquals(shown + 1, countShown(digit))

        clickButton(string(R.string.num_pad_button_undo))
        waitFor { cell(cell.id).value == 0 }
        assertEquals(shown, countShown(digit))

        clickButton(string(R.string.num_pad_button_notes))
        waitFor { state.notepadNotesEnabled }
        clickButton(digit)
        // In notes mode the digit becomes the cell's only note rather than its value.
        waitFor { cell(cell.id).noteSet == setOf(cell.correctValue) }

        clickButton(string(R.string.num_pad_button_notes))
        waitFor { !state.notepadNotesEnabled }
        // With notes mode off, the same digit sets the value again.
        clickButton(digit)
        waitFor { cell(cell.id).value == cell.correctValue }

        // In notes mode a note takes the place of the cell's value, and undo brings the value back.
        SettingsPreferences(app).autoRemoveNotes = Setting.AutoRemoveNotes(false)
        // The notes before the note is entered; undo has to restore exactly these.
        val notes = cell(cell.id).noteSet
        // A digit from 1 to 9 that differs from the correct value: 4 gives 5, and 9 gives 1.
        val note = cell.correctValue % 9 + 1
        clickButton(string(R.string.num_pad_button_notes))
        waitFor { state.notepadNotesEnabled }
        clickButton(note.toString())
        waitFor { cell(cell.id).value == 0 && cell(cell.id).noteSet == setOf(note) }
        clickButton(string(R.string.num_pad_button_undo))
        waitFor { cell(cell.id).value == cell.correctValue && cell(cell.id).noteSet == notes }
        clickButton(string(R.string.num_pad_button_notes))
        waitFor { !state.notepadNotesEnabled }

        clickButton(string(R.string.num_pad_button_clear))
        // Clear empties both the value and the notes.
        waitFor { cell(cell.id).value == 0 && cell(cell.id).noteSet.isEmpty() }
    }

    @Test
    fun hintFillsTheSelectedCellWithItsSolutionAndCountsDown() {
        // Starting from 2 hints, one use must leave 1, both in preferences and in the state's hint
        // action.
        gamePreferences.hintCount = 2
        val cell = select(state.cellGrid.allCells.first { !it.readOnly })

        // Matched with hasText rather than hasTextExactly, because this button shows its count
        // beside its label.
        compose.onNode(hasText(string(R.string.num_pad_button_hint)) and hasClickAction()).performClick()
        waitFor { cell(cell.id).value == cell.correctValue }
        assertEquals(1, gamePreferences.hintCount)
        waitFor { state.hintAction == GameState.HintAction.Count(1) }
    }

    @Test
    fun pauseStopsTheClockAndResumeStartsIt_theTimeHidesWithTheSetting() {
        val start = gamePreferences.time
        idle(Duration.ofSeconds(3))
        // Three seconds on the looper clock add exactly 3000 ms to the stored time, and the top
        // bar shows 0:03.
        assertEquals(start + 3000, gamePreferences.time)
        compose.onNode(hasText("0:03")).assertExists()

        compose.onNodeWithContentDescription(string(R.string.label_pause)).performClick()
        waitFor { state.paused && !state.boardVisible }
        idle(Duration.ofSeconds(3))
        // While paused, the same three seconds add nothing.
        assertEquals(start + 3000, gamePreferences.time)

        // A tap on the pause overlay resumes.
        clickButton(string(R.string.label_pause))
        waitFor { !state.paused && state.boardVisible }
        idle(Duration.ofSeconds(2))
        // 3 s before the pause plus 2 s after it give 5000 ms, shown as 0:05.
        assertEquals(start + 5000, gamePreferences.time)
        compose.onNode(hasText("0:05")).assertExists()

        // With the "show timer" setting off the top bar shows no time.
        SettingsPreferences(app).showTimer = Setting.ShowTimer(false)
        // With the setting off, the state carries no time, and a second later 0:06 is not drawn.
        waitFor { state.time == null }
        idle(Duration.ofSeconds(1))
        compose.onNode(hasText("0:06")).assertDoesNotExist()
    }

    @Test
    fun completingTheLastCellOpensFinishWithTheGamesTime() {
        val empty = state.cellGrid.allCells.filter { !it.readOnly && it.value == 0 }
        // Every empty cell but the last is filled through the ViewModel, each fill awaited, so the
        // final digit completes the board.
        empty.dropLast(1).forEach {
            viewModel.onNumberKeyClick(it.correctValue, it.toData())
            waitFor { cell(it.id).value == it.correctValue }
        }
        // Two seconds pass before the last input, so the finished time must be at least 2000 ms.
        idle(Duration.ofSeconds(2))
        val last = select(empty.last())

        clickButton(last.correctValue.toString())
        waitFor(20_000) { navController.currentDestination?.id == R.id.finish_fragment }
        val args = FinishFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertTrue(args.finishedGame.time >= 2000)
        // The time handed to the finish screen equals the time stored in preferences.
        assertEquals(gamePreferences.time, args.finishedGame.time)
    }

    // In a landscape window shorter than the numpad, the numpad is squeezed into the right half.
    @Test
    @Config(qualifiers = "w480dp-h200dp-land")
    fun aShortLandscapeWindowKeepsTheNumpadInTheRightHalf() {
        val window = compose.onRoot().fetchSemanticsNode().boundsInRoot
        val five = compose.onNode(hasTextExactly("5") and hasClickAction()).fetchSemanticsNode().boundsInRoot
        // The 5 key must start at or right of the window's middle and end inside the window's
        // bottom edge.
        assertTrue(five.left >= window.width / 2 && five.bottom <= window.bottom)
    }

    private fun Cell.toData() = SudokuCellData(id, row, col, value.takeIf { it != 0 }, readOnly, correctValue, initialValue, noteSet)

    /**
     * Returns the cell it was given, so a call can select and assign in one step.
     */
    private fun select(cell: Cell): Cell {
        viewModel.onSelectedCellChange(cell.toData())
        waitFor { state.selectedCell == cell.id }
        return cell
    }

    // A digit button shows the digit alone (the hint button shows its count beside its label).
    private fun clickButton(text: String) {
        // Waiting for Compose to settle after the click lets the following waitFor see the
        // resulting state.
        compose.onNode(hasTextExactly(text) and hasClickAction()).performClick()
        compose.waitForIdle()
    }

    // The board's digits: texts that are no button.
    private fun countShown(text: String) =
        compose.onAllNodes(hasText(text) and SemanticsMatcher.keyNotDefined(SemanticsActions.OnClick))
            .fetchSemanticsNodes().size

    private fun idle(duration: Duration) {
        // Advances the main looper's clock by the duration and runs the tasks that come due,
        // including the game timer's ticks.
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        compose.waitForIdle()
    }

}
