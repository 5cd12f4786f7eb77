/*
 * Answers whether the in-game timer should be shown by reading the showTimer setting's isEnabled
 * flag from SettingsPreferences on every call.
 */
package com.example.st.sudoku.domain.settings

import com.example.st.sudoku.data.prefs.SettingsPreferences

import javax.inject.Inject

class GetGameShowTimerUseCase @Inject constructor(
    private val settingsPreferences: SettingsPreferences
) {
    operator fun invoke(): Boolean {
        return settingsPreferences.showTimer.isEnabled
    }
}
