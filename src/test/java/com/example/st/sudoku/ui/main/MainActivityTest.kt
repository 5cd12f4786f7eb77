/*
 * Launches MainActivity on fresh data and checks that the nav host starts on start_fragment. It
 * then checks that the window's keep-screen-on flag follows the screenTimeout setting while the
 * activity runs. keepScreenOn reads the flag on the main thread. The test changes the setting and
 * waits for the flag to change.
 */
package com.example.st.sudoku.ui.main

import android.os.Looper
import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.st.sudoku.GameApp
import com.example.st.sudoku.R
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.data.prefs.SettingsPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.example.st.sudoku.waitFor
import com.example.st.sudoku.forgetDatabase

// MainActivity as the launcher starts it: the navigation graph on start_fragment, the screen kept on by the setting.
@RunWith(AndroidJUnit4::class)
class MainActivityTest {

    private val app: GameApp = ApplicationProvider.getApplicationContext()
    /**
     * Nullable so that tearDown can run even if the launch never happened.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun tearDown() {
        scenario?.close()
        Db.getInstance(app).close()
    }

    @Test
    fun startsOnTheStartScreenAndKeepsTheScreenOnWhileTheSettingIsOn() {
        forgetDatabase()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Runs the pending main-looper work so the nav graph has reached its start destination
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        scenario!!.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            assertEquals(R.id.start_fragment, host.navController.currentDestination?.id)
        }
        // The flag is set while the setting has its starting value.
        waitFor { keepScreenOn() }

        SettingsPreferences(app).screenTimeout = Setting.ScreenTimeout(false)
        waitFor { !keepScreenOn() }
        SettingsPreferences(app).screenTimeout = Setting.ScreenTimeout(true)
        waitFor { keepScreenOn() }
    }

    private fun keepScreenOn(): Boolean {
        var on = false
        // The flags are a bitmask, so the flag is on when the masked bit is not zero.
        scenario!!.onActivity { on = it.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        return on
    }

}
