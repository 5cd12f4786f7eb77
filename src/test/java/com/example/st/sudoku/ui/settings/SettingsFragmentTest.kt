/*
 * Drives the settings screen, reached from start_fragment, through its RecyclerView rows. open
 * launches MainActivity, navigates from the start screen and waits until the list exists. row then
 * scrolls through the list until it finds the row whose title matches. Three tests click rows and
 * check the stored SettingsPreferences, the unlocked achievement, the night mode and the started
 * intent. The last test binds switch and option items to inflated row bindings directly, with no
 * screen. It checks that rebinding a row to another item does not write anything through the new
 * item's callback.
 */
package com.example.st.sudoku.ui.settings

import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravelin.achivements.AchievementsService
import com.bravelin.achivements.data.AchievementStorage
import com.bravelin.achivements.data.storage.AchievementStorageCache
import com.example.st.sudoku.GameApp
import com.example.st.sudoku.R
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.achievements.LocalAchievements
import com.example.st.sudoku.data.achievements.LocalAchievementsDataProvider
import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.data.prefs.SettingsPreferences
import com.example.st.sudoku.databinding.ItemSettingOptionBinding
import com.example.st.sudoku.databinding.ItemSettingSwitchBinding
import com.example.st.sudoku.ui.lists.items.SettingsOptionItem
import com.example.st.sudoku.ui.lists.items.SettingsSwitchItem
import com.example.st.sudoku.ui.main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.milatia.sudoku.shared.config.domain.usecase.ConfigKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.example.st.sudoku.waitFor
import com.example.st.sudoku.forgetDatabase

// The settings screen as the start screen opens it.
@RunWith(AndroidJUnit4::class)
class SettingsFragmentTest {

    private val app: GameApp = ApplicationProvider.getApplicationContext()
    private var scenario: ActivityScenario<MainActivity>? = null
    private lateinit var navController: NavController

    private fun open() {
        forgetDatabase()
        // onActivity returns the scenario, so the navigation runs straight after the launch.
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity {
            navController = (it.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
            navController.navigate(R.id.action_start_fragment_to_settings_fragment)
        }
        // The destination alone is not enough, because rows can be looked up only once the
        // RecyclerView is in the layout.
        waitFor { navController.currentDestination?.id == R.id.settings_fragment && list() != null }
    }

    @After
    fun tearDown() {
        scenario?.close()
        Db.getInstance(app).close()
    }

    @Test
    fun flippingASwitchStoresItsSettingAndUnlocksSettingsChange() {
        open()
        assertTrue(SettingsPreferences(app).showTimer.isEnabled)
        // A click anywhere on the row toggles the switch, storing false and unlocking
        // settings_change.
        row(R.string.setting_show_timer_title).performClick()
        waitFor { !SettingsPreferences(app).showTimer.isEnabled }
        assertTrue(achievements().getAchievement("settings_change")!!.isAchieved)

        // The toolbar's up arrow goes back to the start screen.
        scenario!!.onActivity { it.findViewById<Toolbar>(R.id.toolbar)!!.children.filterIsInstance<ImageButton>().first().performClick() }
        waitFor { navController.currentDestination?.id == R.id.start_fragment }
    }

    @Test
    fun choosingNightModeAfterScrollingStoresItAndSetsTheNightMode() {
        open()
        // Down to the last row and back, row by row, so the option rows are bound into recycled holders.
        val last = row(R.string.setting_privacy_policy_title).let { list()!!.getChildAdapterPosition(it) }
        for (position in last downTo 0) {
            list()!!.scrollToPosition(position)
            // Each step waits until that position has a holder before moving up to the next one.
            waitFor { list()!!.findViewHolderForAdapterPosition(position) != null }
        }
        row(R.string.setting_night_mode_option_on).performClick()
        waitFor { SettingsPreferences(app).nightMode.selectedOption == Setting.NightMode.Value.ON }
        // Choosing ON sets AppCompat's default night mode to MODE_NIGHT_YES as well as storing the
        // value.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        row(R.string.setting_night_mode_option_off).performClick()
        waitFor { SettingsPreferences(app).nightMode.selectedOption == Setting.NightMode.Value.OFF }
        val checked = listOf(R.string.setting_night_mode_option_off, R.string.setting_night_mode_option_on)
            .map { row(it).findViewById<RadioButton>(R.id.radioButton)!!.isChecked }
        // After OFF is chosen, only the OFF row's radio button is checked.
        assertEquals(listOf(true, false), checked)
    }

    @Test
    fun privacyPolicyRowOpensTheConfiguredUrl() {
        open()
        val url = FirebaseRemoteConfig.getInstance().getString(ConfigKey.REMOTE_CONFIG_PRIVACY_POLICY_URL)
        assertTrue(url.startsWith("https://"))
        row(R.string.setting_privacy_policy_title).performClick()
        waitFor { true }
        // The intent the app started last, as Robolectric records it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(url), intent.data)
    }

    @Test
    fun aRecycledSwitchOrOptionRowWritesOnlyItsOwnSetting() {
        val changes = mutableListOf<Setting>()
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val binding = ItemSettingSwitchBinding.inflate(inflater)
        val screenTimeout = Setting.ScreenTimeout(true)
        // One switch binding is bound first to screenTimeout and then to ShowTimer(false).
        SettingsSwitchItem(screenTimeout) { changes += it }.bind(binding, 0)
        SettingsSwitchItem(Setting.ShowTimer(false)) { changes += it }.bind(binding, 0)
        assertTrue(screenTimeout.isEnabled)
        // The second bind shows false, yet screenTimeout stays enabled and no change is reported,
        // so the first item's listener no longer acts on the switch.
        assertFalse(binding.switchSettingEnabled.isChecked)
        assertEquals(emptyList<Setting>(), changes)

        // An unchecked option's row, rebound to a checked option.
        val chosen = mutableListOf<SettingsOptionItem>()
        val optionBinding = ItemSettingOptionBinding.inflate(inflater)
        SettingsOptionItem(R.string.setting_night_mode_option_off) { chosen += it }.bind(optionBinding, 0)
        // Rebinding from an unchecked option to a checked one checks the radio button without
        // reporting a choice.
        SettingsOptionItem(R.string.setting_night_mode_option_on) { chosen += it }.apply { isChecked = true }.bind(optionBinding, 0)
        assertTrue(optionBinding.radioButton.isChecked)
        assertEquals(emptyList<SettingsOptionItem>(), chosen)
    }

    /**
     * A new service for each call, built over the application context.
     */
    private fun achievements() = AchievementsService(
        AchievementStorage(app, AchievementStorageCache(LocalAchievementsDataProvider(LocalAchievements())))
    )

    private fun list(): RecyclerView? {
        var list: RecyclerView? = null
        // Null until the activity's layout contains the list.
        scenario!!.onActivity { list = it.findViewById(R.id.recyclerView) }
        return list
    }

    // The row whose title is the given text, scrolled into view.
    private fun row(title: Int): View {
        val list = list()!!
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            val view = list.findViewHolderForAdapterPosition(position)!!.itemView
            if (view.findViewById<TextView>(R.id.tvTitle)!!.text == app.getString(title)) return view
        }
        error("no row ${app.getString(title)}")
    }

}
