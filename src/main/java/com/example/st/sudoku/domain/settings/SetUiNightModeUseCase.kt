/*
 * Applies a night-mode setting at two levels: the AppCompat process-wide default and, on Android
 * 12 (S) and later, the per-application night mode of UiModeManager. Calling invoke with no
 * argument uses the option saved in SettingsPreferences. Each setting value maps to a matching
 * constant in both APIs.
 */
package com.example.st.sudoku.domain.settings

import android.app.UiModeManager
import android.content.Context
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate

import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.data.prefs.SettingsPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

class SetUiNightModeUseCase @Inject constructor(
    private val context: Context,
    private val settingsPreferences: SettingsPreferences
) {
    /**
     * Looked up again on each access instead of being cached. Only the S-and-later path uses it.
     */
    private val modeManager: UiModeManager
        get() = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

    operator fun invoke(mode: Setting.NightMode.Value = settingsPreferences.nightMode.selectedOption) {
        setAppDefaultNightMode(mode)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setSystemUiNightMode(mode)
        }
    }

    @Suppress("DEPRECATION")
    private fun setAppDefaultNightMode(mode: Setting.NightMode.Value) {
        val nightMode = when (mode) {
            Setting.NightMode.Value.SYSTEM_DEFAULT -> {
                // Before Android 10 (Q) there is no system-wide dark theme to follow, so
                // battery-saver state decides night mode instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                } else {
                    AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                }
            }
            Setting.NightMode.Value.ON -> AppCompatDelegate.MODE_NIGHT_YES
            Setting.NightMode.Value.OFF -> AppCompatDelegate.MODE_NIGHT_NO
        }

        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    private fun setSystemUiNightMode(mode: Setting.NightMode.Value) {
        val nightMode = when (mode) {
            Setting.NightMode.Value.SYSTEM_DEFAULT -> UiModeManager.MODE_NIGHT_AUTO
            Setting.NightMode.Value.ON -> UiModeManager.MODE_NIGHT_YES
            Setting.NightMode.Value.OFF -> UiModeManager.MODE_NIGHT_NO
        }
        // Any exception from the system service is recorded and swallowed. The AppCompat default
        // set earlier in invoke still stands.
        try {
            modeManager.setApplicationNightMode(nightMode)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
