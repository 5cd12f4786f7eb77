/*
 * Runs the start screen on the local JVM. open() calls forgetDatabase() and launches MainActivity.
 * It takes the NavController from the nav host and waits until SourcePreferences records an update
 * date. Tests then press or read views through view() and check navigation, GamePreferences and
 * the Game and Cell tables with raw SQL.
 */
package com.example.st.sudoku.ui.start

import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.st.sudoku.GameApp
import com.example.st.sudoku.R
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.prefs.GamePreferences
import com.example.st.sudoku.data.prefs.SourcePreferences
import com.example.st.sudoku.ui.main.MainActivity
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.GameStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.example.st.sudoku.waitFor
import com.example.st.sudoku.forgetDatabase

// The start screen as the app opens it first.
@RunWith(AndroidJUnit4::class)
class StartFragmentTest {

    private val app: GameApp = ApplicationProvider.getApplicationContext()
    /**
     * Set only in open(), so a test that skips open() makes tearDown throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var navController: NavController

    private fun open() {
        forgetDatabase()
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity {
            // onActivity runs this block before launch returns, so navController is ready for the
            // first waitFor.
            navController = (it.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        }
        // The puzzle files go into the database on the first run.
        waitFor { SourcePreferences(app).updateDate > 0 }
    }

    @After
    fun tearDown() {
        scenario.close()
        Db.getInstance(app).close()
    }

    @Test
    fun difficultyButtonStoresANewGameOfThatDifficultyAndOpensTheGame() {
        open()
        view<View>(R.id.buttonDifficultyHard).performClick()
        waitFor { navController.currentDestination?.id == R.id.game_fragment }

        val prefs = GamePreferences(app)
        assertEquals(Difficulty.HARD, prefs.difficulty)
        val db = Db.getInstance(app).openHelper.readableDatabase
        // prefs.id selects the game the click stored; its difficulty column holds the enum name,
        // as compared below.
        db.query("SELECT difficulty FROM Game WHERE id = ?", arrayOf<Any>(prefs.id)).use {
            assertTrue(it.moveToFirst())
            assertEquals(Difficulty.HARD.name, it.getString(0))
        }
        // Counts every Cell row, not only the new game's, so 81 (one 9×9 grid) holds only while no
        // other game has cells.
        db.query("SELECT count(*) FROM Cell").use {
            it.moveToFirst()
            assertEquals(81, it.getInt(0))
        }
    }

    @Test
    fun aStartedGameShowsContinueWithItsTimeAndDifficultyAndRestart() {
        // Written before open() so the start screen finds a started game when it launches.
        GamePreferences(app).apply {
            difficulty = Difficulty.MEDIUM
            // 125_000 ms is 2 minutes 5 seconds, the "2:05" expected in tvGameInfo.
            time = 125_000
            status = GameStatus.STARTED
        }
        open()
        waitFor { view<View>(R.id.buttonContinueGame).visibility == View.VISIBLE }
        assertEquals("2:05 - ${app.getString(R.string.difficulty_medium)}", view<TextView>(R.id.tvGameInfo).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.buttonDifficultyRestart).visibility)
    }

    private fun <T : View> view(id: Int): T {
        var view: T? = null
        // onActivity runs the block on the main thread and waits for it, so view is set before the
        // return; the !! throws if the id is not in the activity's views.
        scenario.onActivity { view = it.findViewById(id) }
        return view!!
    }

}
