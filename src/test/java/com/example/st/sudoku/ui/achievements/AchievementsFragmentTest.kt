/*
 * Plays an easy game on the real game screen and checks which achievements the win unlocks or
 * advances. It then follows the finish screen's achievement card to the achievements sheet. A
 * second test opens the sheet directly and checks that the visit is recorded. open launches
 * MainActivity on fresh data and waits until the start screen has loaded its puzzles before it
 * navigates. The test's own AchievementsService reads the achievement state over the application
 * context, and the assertions use it; the compose rule finds the Compose nodes once a fragment
 * hosts them.
 */
package com.example.st.sudoku.ui.achievements

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravelin.achivements.AchievementsService
import com.bravelin.achivements.data.AchievementStorage
import com.bravelin.achivements.data.models.ProgressiveAchievement
import com.bravelin.achivements.data.storage.AchievementStorageCache
import com.bravelin.component.prefs.ApplicationPreferences
import com.bravelin.game.board.models.SudokuCellData
import com.example.st.sudoku.GameApp
import com.example.st.sudoku.R
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.achievements.LocalAchievements
import com.example.st.sudoku.data.achievements.LocalAchievementsDataProvider
import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.prefs.GamePreferences
import com.example.st.sudoku.data.prefs.SourcePreferences
import com.example.st.sudoku.ui.game.GameFragment
import com.example.st.sudoku.ui.game.GameViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.example.st.sudoku.ui.main.MainActivity
import com.example.st.sudoku.waitFor
import com.example.st.sudoku.forgetDatabase

// Achievements as play reaches them: a game solved on the game screen, then the finish screen and the sheet.
@RunWith(AndroidJUnit4::class)
class AchievementsFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: GameApp = ApplicationProvider.getApplicationContext()
    /**
     * A service separate from the app's own, built from the same storage classes over the
     * application context.
     */
    private val service = AchievementsService(
        AchievementStorage(app, AchievementStorageCache(LocalAchievementsDataProvider(LocalAchievements())))
    )
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var navController: NavController

    /**
     * Navigation waits until SourcePreferences records an update date, meaning the start screen
     * has loaded the puzzle files.
     */
    private fun open(destination: Int) {
        forgetDatabase()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor { SourcePreferences(app).updateDate > 0 }
        scenario.onActivity {
            navController = (it.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
            navController.navigate(destination)
        }
        waitFor { navController.currentDestination?.id == destination }
    }

    @After
    fun tearDown() {
        scenario.close()
        // The database instance is closed after the activity, so each test starts on a new one.
        Db.getInstance(app).close()
    }

    @Test
    fun finishingAGameUnlocksFirstComplete_aHintAdvancesHintsUsed_finishAndSheetShowThem() {
        open(R.id.game_fragment)
        lateinit var viewModel: GameViewModel
        scenario.onActivity {
            val fragment = it.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
                .childFragmentManager.primaryNavigationFragment as GameFragment
            viewModel = ViewModelProvider(fragment)[GameViewModel::class.java]
        }
        // A function rather than a value, so every call reads the latest state.
        fun cells() = viewModel.state.value.cellGrid.allCells
        // Read-only cells appear only once the board has loaded.
        waitFor { cells().any { it.readOnly } }
        // A snapshot of the cells taken once; the later steps use its ids and correct values.
        val empty = cells().filter { !it.readOnly && it.value == 0 }

        // One hint is granted before the hint key is pressed, so the key has a hint to spend.
        GamePreferences(app).hintCount = 1
        viewModel.onSelectedCellChange(empty.first().toData())
        waitFor { viewModel.state.value.selectedCell == empty.first().id }
        viewModel.onHintKeyClick(empty.first().toData())
        waitFor { cells().first { it.id == empty.first().id }.value != 0 }
        // Using one hint moves hints_used_10 to a progress of 1.
        assertEquals(1, (service.getAchievement("hints_used_10") as ProgressiveAchievement).progress)

        // Each remaining empty cell gets its correct digit, and each step waits for it, so the
        // last step completes the board.
        empty.drop(1).forEach {
            viewModel.onNumberKeyClick(it.correctValue, it.toData())
            waitFor { cells().first { c -> c.id == it.id }.value == it.correctValue }
        }
        // Allows up to 20 s for the finish screen.
        waitFor(20_000) { navController.currentDestination?.id == R.id.finish_fragment }
        assertTrue(service.getAchievement("first_complete")!!.isAchieved)
        // The game was easy, so easy_start advances to 1 and medium_success stays at 0.
        assertEquals(1, (service.getAchievement("easy_start") as ProgressiveAchievement).progress)
        assertEquals(0, (service.getAchievement("medium_success") as ProgressiveAchievement).progress)

        // The finish screen's card shows the suggested achievement and opens the sheet.
        val firstWin = app.getString(R.string.achievement_first_complete)
        // Matching by text and click action picks the card rather than any plain text that shows
        // the same title.
        compose.onNode(hasText(firstWin) and hasClickAction()).performClick()
        waitFor { navController.currentDestination?.id == R.id.achievements_fragment }
        compose.waitForIdle()
        // The header shows the number of achieved achievements, as this service counts them, over
        // a total of 17.
        compose.onNodeWithText("${service.getAchievements().count { it.isAchieved }} / 17").assertExists()
        // The unlocked group is the last item of the sheet's list.
        compose.onNode(hasScrollAction()).performScrollToIndex(3)
        // single fails unless exactly one unlocked-group header is present.
        compose.onAllNodesWithText(app.getString(R.string.achievements_unlocked), ignoreCase = true).fetchSemanticsNodes().single()
        // Exactly two nodes carry the first-win title once the sheet is scrolled.
        assertEquals(2, compose.onAllNodesWithText(firstWin).fetchSemanticsNodes().size)
    }

    @Test
    fun openingTheSheetMarksTheFeatureVisited() {
        // Read before anything launches, so the flag must start out false.
        assertFalse(ApplicationPreferences(app).achievementsFeatureVisited)
        open(R.id.achievements_fragment)
        compose.waitForIdle()
        assertTrue(ApplicationPreferences(app).achievementsFeatureVisited)
        // Nothing is unlocked on fresh data, so the header reads 0 / 17.
        compose.onNodeWithText("0 / 17").assertExists()
    }

    /**
     * Maps a stored Cell to the board's cell data; value 0 becomes null, so an empty cell carries
     * no digit.
     */
    private fun Cell.toData() = SudokuCellData(id, row, col, value.takeIf { it != 0 }, readOnly, correctValue, initialValue, noteSet)

}
