/*
 * setUp writes the statistics of two easy games before MainActivity starts. Inside onActivity it
 * navigates from the start destination to the statistics one, then waits for the NavController and
 * for Compose to settle. The test finds Compose nodes by exact text through an empty compose rule,
 * which launches nothing and works on the activity the scenario started. It clears the statistics
 * through the confirm dialog and checks both the screen and the stored values.
 */
package com.example.st.sudoku.ui.statistic

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.st.sudoku.GameApp
import com.example.st.sudoku.R
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.ui.main.MainActivity
import com.milatia.sudoku.shared.gamecore.data.datasource.StatisticDataSourceIml
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.example.st.sudoku.waitFor
import com.example.st.sudoku.forgetDatabase

// The statistics screen as the start screen opens it, over the statistics that finished games store.
@RunWith(AndroidJUnit4::class)
class StatisticFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: GameApp = ApplicationProvider.getApplicationContext()
    private val statistic = StatisticDataSourceIml(app)
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var navController: NavController

    @Before
    fun setUp() {
        // Two easy games of 2:30 and 1:40, as GameViewModel.finishGame records them.
        statistic.gameCount = 2
        statistic.gameCountEasy = 2
        // 250_000 ms over 2 games averages 125_000 ms, the "2:05" checked below; 100_000 ms is the
        // best time, shown as "1:40".
        statistic.allTimeEasy = 250_000
        statistic.betterTimeEasy = 100_000
        forgetDatabase()
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity {
            navController = (it.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
            // Runs on the main thread during launch; the statistics destination is awaited below
            // before any Compose node is queried.
            navController.navigate(R.id.action_start_fragment_to_statistic_fragment)
        }
        waitFor { navController.currentDestination?.id == R.id.statistic_fragment }
        compose.waitForIdle()
    }

    @After
    fun tearDown() {
        scenario.close()
        Db.getInstance(app).close()
    }

    @Test
    fun showsTheStoredStatisticsAndClearingEmptiesThem() {
        compose.onNodeWithText(app.getString(R.string.difficulty_easy)).assertExists()
        // assertExists fails when more than one node has the same exact text, so "2" here and "0"
        // later must each appear once.
        compose.onNodeWithText("2").assertExists()
        compose.onNodeWithText("2:05").assertExists()
        compose.onNodeWithText("1:40").assertExists()

        compose.onNodeWithContentDescription(app.getString(R.string.button_clear)).performClick()
        compose.onNodeWithText(app.getString(R.string.button_ok)).performClick()
        compose.waitForIdle()

        compose.onNodeWithText("2:05").assertDoesNotExist()
        compose.onNodeWithText("0").assertExists()
        // Checks the stored count as well, not only what the screen shows.
        assertEquals(0, statistic.gameCountEasy)

        // Matched by a literal rather than a string resource, so this relies on the back icon's
        // content description being exactly "Back".
        compose.onNodeWithContentDescription("Back").performClick()
        waitFor { navController.currentDestination?.id == R.id.start_fragment }
    }

}
