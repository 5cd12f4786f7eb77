/*
 * Stores the game settings in the "settings" preferences file, each wrapped in its Setting type,
 * and turns edits of that file into a stream of those settings. Each toggle is a boolean key that
 * defaults to true, while night mode is an int holding the ordinal of its chosen option. Setters
 * write one key with apply(). subscribeChanges listens on the same file, so a setter call that
 * changes a stored value produces an emission, whose value is read back through the matching
 * getter.
 */
package com.example.st.sudoku.data.prefs

import android.content.Context
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.data.models.Setting.AutoCheckMistakes
import com.example.st.sudoku.data.models.Setting.AutoRemoveNotes
import com.example.st.sudoku.data.models.Setting.HideUsedNumbers
import com.example.st.sudoku.data.models.Setting.HighlightAreas
import com.example.st.sudoku.data.models.Setting.HighlightDuplicates
import com.example.st.sudoku.data.models.Setting.HighlightIdenticalNumbers
import com.example.st.sudoku.data.models.Setting.NightMode
import com.example.st.sudoku.data.models.Setting.ScreenTimeout
import com.example.st.sudoku.data.models.Setting.ShowTimer
import com.example.st.sudoku.data.models.Setting.SoundEffects
import com.bravelin.component.prefs.Preferences
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class SettingsPreferences @Inject constructor(context: Context) : Preferences(context, PREF_FILE_NAME) {

    /**
     * Only the boolean is persisted, and the wrapper is built anew on every read, so each access
     * returns a fresh object.
     */
    var soundEffects: SoundEffects
    get() {
        return SoundEffects(getPrefs().getBoolean(SOUND_EFFECTS, true))
    }

    set(soundEffects) {
        getPrefs().edit().putBoolean(SOUND_EFFECTS, soundEffects.isEnabled).apply()
    }

    var screenTimeout: ScreenTimeout
    get() {
        return ScreenTimeout(getPrefs().getBoolean(SCREEN_TIMEOUT, true))
    }

    set(screenTimeout) {
        getPrefs().edit().putBoolean(SCREEN_TIMEOUT, screenTimeout.isEnabled).apply()
    }

    var showTimer: ShowTimer
    get() {
        return ShowTimer(getPrefs().getBoolean(SHOW_TIMER, true))
    }

    set(showTimer) {
        getPrefs().edit().putBoolean(SHOW_TIMER, showTimer.isEnabled).apply()
    }

    var autoCheckMistakes: AutoCheckMistakes
    get() {
        return AutoCheckMistakes(getPrefs().getBoolean(AUTO_CHECK_MISTAKES, true))
    }

    set(autoCheckMistakes) {
        getPrefs().edit().putBoolean(AUTO_CHECK_MISTAKES, autoCheckMistakes.isEnabled).apply()
    }

    var highlightDuplicates: HighlightDuplicates
    get() {
        return HighlightDuplicates(getPrefs().getBoolean(HIGHLIGHT_DUPLICATES, true))
    }

    set(highlightDuplicates) {
        getPrefs().edit().putBoolean(HIGHLIGHT_DUPLICATES, highlightDuplicates.isEnabled).apply()
    }

    var highlightAreas: HighlightAreas
    get() {
        return HighlightAreas(getPrefs().getBoolean(HIGHLIGHT_AREAS, true))
    }

    set(highlightAreas) {
        getPrefs().edit().putBoolean(HIGHLIGHT_AREAS, highlightAreas.isEnabled).apply()
    }

    var highlightIdenticalNumbers: HighlightIdenticalNumbers
    get() {
        return HighlightIdenticalNumbers(getPrefs().getBoolean(HIGHLIGHT_IDENTICAL_NUMBERS, true))
    }

    set(highlightIdenticalNumbers) {
        getPrefs().edit().putBoolean(HIGHLIGHT_IDENTICAL_NUMBERS, highlightIdenticalNumbers.isEnabled).apply()
    }

    var autoRemoveNotes: AutoRemoveNotes
    get() {
        return AutoRemoveNotes(getPrefs().getBoolean(AUTO_REMOVE_NOTES, true))
    }

    set(autoRemoveNotes) {
        getPrefs().edit().putBoolean(AUTO_REMOVE_NOTES, autoRemoveNotes.isEnabled).apply()
    }

    var hideUsedNumbers: HideUsedNumbers
    get() {
        return HideUsedNumbers(getPrefs().getBoolean(HIDE_USED_NUMBERS, true))
    }

    set(hideUsedNumbers) {
        getPrefs().edit().putBoolean(HIDE_USED_NUMBERS, hideUsedNumbers.isEnabled).apply()
    }

    var nightMode: NightMode
    get() {
        // The option is stored by ordinal; unknown or missing values fall back to the system default
        val optionOrdinal = getPrefs().getInt(NIGHT_MODE, -1)
        // A missing key reads as -1, which is no enum ordinal, so it falls to SYSTEM_DEFAULT, as
        // does any saved int that equals neither ON's nor OFF's ordinal.
        val option = when {
            optionOrdinal == NightMode.Value.ON.ordinal -> NightMode.Value.ON
            optionOrdinal == NightMode.Value.OFF.ordinal -> NightMode.Value.OFF
            else -> NightMode.Value.SYSTEM_DEFAULT
        }
        return NightMode(option)
    }

    set(nightMode) {
        // Writing the ordinal makes the order of the NightMode.Value constants part of the saved
        // format, and reordering them would change what existing data decodes to.
        getPrefs().edit().putInt(NIGHT_MODE, nightMode.selectedOption.ordinal).apply()
    }

    /**
     * Each subscriber registers its own listener, which is removed when that subscriber disposes,
     * and it receives one Setting per change to a known key.
     */
    fun subscribeChanges(): Observable<Setting> {
        return Observable.create<Setting> { emitter ->
            val listener = OnSharedPreferenceChangeListener { _, key ->
                val setting: Setting? = when (key) {
                    SOUND_EFFECTS -> this@SettingsPreferences.soundEffects
                    SCREEN_TIMEOUT -> this@SettingsPreferences.screenTimeout
                    SHOW_TIMER -> this@SettingsPreferences.showTimer
                    AUTO_CHECK_MISTAKES -> this@SettingsPreferences.autoCheckMistakes
                    HIGHLIGHT_DUPLICATES -> this@SettingsPreferences.highlightDuplicates
                    HIGHLIGHT_AREAS -> this@SettingsPreferences.highlightAreas
                    HIGHLIGHT_IDENTICAL_NUMBERS -> this@SettingsPreferences.highlightIdenticalNumbers
                    AUTO_REMOVE_NOTES -> this@SettingsPreferences.autoRemoveNotes
                    HIDE_USED_NUMBERS -> this@SettingsPreferences.hideUsedNumbers
                    NIGHT_MODE -> this@SettingsPreferences.nightMode
                    else -> null
                }
                setting?.let { emitter.onNext(it) }
            }
            // SharedPreferences keeps its listeners only through weak references, so the
            // disposable below, which captures this listener, keeps it reachable while the
            // subscription lasts.
            getPrefs().registerOnSharedPreferenceChangeListener(listener)

            // Unregistering on dispose stops further emissions and drops the preferences file's
            // hold on the listener.
            emitter.setDisposable(
                    Disposables.fromRunnable({ getPrefs().unregisterOnSharedPreferenceChangeListener(listener) })
            )
        }
    }

    /**
     * The key strings are the persisted format; renaming one leaves the old value behind, and the
     * getter then falls back to its default.
     */
    companion object {
        private const val SOUND_EFFECTS = "sound_effects"
        private const val SCREEN_TIMEOUT = "screen_timeout"
        private const val SHOW_TIMER = "show_timer"
        private const val AUTO_CHECK_MISTAKES = "auto_check_mistakes"
        private const val HIGHLIGHT_DUPLICATES = "highlight_duplicates"
        private const val HIGHLIGHT_AREAS = "highlight_areas"
        private const val HIGHLIGHT_IDENTICAL_NUMBERS = "highlight_identical_numbers"
        private const val AUTO_REMOVE_NOTES = "auto_remove_notes"
        private const val HIDE_USED_NUMBERS = "hide_used_numbers"
        private const val NIGHT_MODE = "night_mode"

        private const val PREF_FILE_NAME = "settings"
    }
}
