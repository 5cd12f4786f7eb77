/*
 * Opens the finish screen the way the game does: it launches MainActivity, waits for the puzzle
 * load and navigates to finish_fragment. The arguments are an easy FinishedGame and a flag that
 * says whether the rating prompt is due. The tests check the shown times, the new-game chooser,
 * the menu and home navigation, and the rating dialog. fragment and navHost find the current
 * screen through the nav host each time they are called. Every view lookup waits until the finish
 * fragment has a view.
 */
package com.example.st.sudoku.ui.finish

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
import com.example.st.sudoku.data.models.FinishedGame
import com.example.st.sudoku.data.prefs.GamePreferences
import com.example.st.sudoku.data.prefs.SourcePreferences
import com.example.st.sudoku.ui.main.MainActivity
import com.example.st.sudoku.ui.views.NewGameDialog
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import ru.st.rating.core.RatingPreferencesImpl
import com.example.st.sudoku.waitFor
import com.example.st.sudoku.forgetDatabase

// The finish screen as the game opens it: MainActivity, start_fragment, then finish_fragment with a finished game.
@RunWith(AndroidJUnit4::class)
class FinishFragmentTest {

    private val app: GameApp = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var navController: NavController

    private fun open(mustShowRating: Boolean) {
        forgetDatabase()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor { SourcePreferences(app).updateDate > 0 }
        // Times are in milliseconds: 125 000 ms is shown as 2:05 and 100 000 ms as 1:40.
        val game = FinishedGame(Difficulty.EASY, 125_000, 100_000, null, 1)
        scenario.onActivity {
            navController = (it.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
            // The game and the rating flag travel to the screen as Safe Args built into a bundle.
            navController.navigate(R.id.finish_fragment, FinishFragmentArgs.Builder(game, mustShowRating).build().toBundle())
        }
        // Waits for the view as well, because the text and button lookups need it.
        waitFor { navController.currentDestination?.id == R.id.finish_fragment && fragment().view != null }
    }

    @After
    fun tearDown() {
        scenario.close()
        Db.getInstance(app).close()
    }

    @Test
    fun showsTheResult_newGameFromTheChooserStartsThatDifficulty() {
        open(mustShowRating = false)
        assertEquals(app.getString(R.string.difficulty_easy), text(R.id.tvDifficultyValue))
        assertEquals("2:05", text(R.id.tvGameTimeValue))
        assertEquals("1:40", text(R.id.tvBetterTimeValue))
        // With the rating flag off, no rating show date is recorded.
        assertNull(RatingPreferencesImpl(app).rateShowDate)

        fragment().requireView().findViewById<View>(R.id.buttonNewGame)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() is NewGameDialog && ShadowDialog.getLatestDialog().isShowing }
        // Choosing medium in the chooser must store MEDIUM as the difficulty and create a full
        // board of 81 cells.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonDifficultyMedium)!!.performClick()

        waitFor { navController.currentDestination?.id == R.id.game_fragment }
        assertEquals(Difficulty.MEDIUM, GamePreferences(app).difficulty)
        assertEquals(81, Db.getInstance(app).cellDao().getAll().subscribeOn(Schedulers.io()).blockingGet().size)
    }

    @Test
    fun homeGoesBackToStart_menuOpensStatistic() {
        open(mustShowRating = false)
        // The menu item is passed straight to the handler, so no menu needs to be inflated.
        scenario.onActivity { fragment().onOptionsItemSelected(RoboMenuItem(R.id.statistic)) }
        waitFor { navController.currentDestination?.id == R.id.statistic_fragment }
        scenario.onActivity { navController.navigateUp() }
        // The finish screen must have its view again before its button is looked up.
        waitFor { navController.currentDestination?.id == R.id.finish_fragment && fragment().view != null }

        fragment().requireView().findViewById<View>(R.id.buttonGoHome)!!.performClick()
        waitFor { navController.currentDestination?.id == R.id.start_fragment }
    }

    @Test
    fun withTheRatingDueADialogIsShownAndTheRatingMarkedShown() {
        open(mustShowRating = true)
        // No store here: the Play review request fails and the AndroidRate dialog stands in.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Showing the dialog records a rating show date.
        assertNotNull(RatingPreferencesImpl(app).rateShowDate)
    }

    /**
     * The nav host's primary navigation fragment is the screen that is showing now.
     */
    private fun fragment() = navHost().childFragmentManager.primaryNavigationFragment as FinishFragment

    private fun navHost(): NavHostFragment {
        lateinit var host: NavHostFragment
        // onActivity runs the block on the main thread before it returns, so host is set when it
        // is returned.
        scenario.onActivity { host = it.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment }
        return host
    }

    private fun text(id: Int) = fragment().requireView().findViewById<TextView>(id)!!.text.toString()

}
