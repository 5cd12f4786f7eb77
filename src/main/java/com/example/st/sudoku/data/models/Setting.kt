/*
 * Describes the app's user settings as typed items, each carrying string resource ids for its
 * title and optional description. Settings come in three kinds: on/off switches, options chosen
 * from a list, and clickable entries. Option lists pair a title list with a value list by
 * position.
 */
package com.example.st.sudoku.data.models

import android.os.Build
import com.example.st.sudoku.R

sealed class Setting {
    /**
     * A string resource id from R, resolved to text by the caller.
     */
    abstract val title: Int
    /**
     * Null means the setting has no description line; in the shown subclasses, only switches and
     * the night mode setting override this.
     */
    abstract val description: Int?

    abstract class Switch : Setting() {
        // Mutable, so a setting object can be updated in place rather than copied.
        abstract var isEnabled: Boolean
    }

    abstract class Optional<T> : Setting() {
        /**
         * Must line up index by index with optionValues, so both lists need the same length and
         * order.
         */
        abstract val optionTitles: List<Int>
        abstract val optionValues: List<T>
        abstract var selectedOption: T
    }

    abstract class Clickable : Setting()

    data class AutoCheckMistakes(
        override var isEnabled: Boolean
    ) : Switch() {
        override val title = R.string.setting_auto_check_mistakes_title
        override val description = R.string.setting_auto_check_mistakes_description
    }

    data class AutoRemoveNotes(
        override var isEnabled: Boolean
    ) : Switch() {
        override val title = R.string.setting_auto_remove_notes_title
        override val description = R.string.setting_auto_remove_notes_description
    }

    data class HighlightIdenticalNumbers(
        override var isEnabled: Boolean
    ) : Switch() {
        override val title = R.string.setting_highlight_identical_numbers_title
        override val description = R.string.setting_highlight_identical_numbers_description
    }

    data class HighlightDuplicates(
        override var isEnabled: Boolean
    ) : Switch() {
        override val title = R.string.setting_highlight_duplicates_title
        override val description = R.string.setting_highlight_duplicates_description
    }

    data class HighlightAreas(
        override var isEnabled: Boolean
    ) : Switch() {
        override val title = R.string.setting_highlight_areas_title
        override val description = R.string.setting_highlight_areas_description
    }

    data class HideUsedNumbers(
        override var isEnabled: Boolean
    ) : Switch() {
        override val title = R.string.setting_hide_used_numbers_title
        override val description = R.string.setting_hide_used_numbers_description
    }

    data class SoundEffects(
        override var isEnabled: Boolean
    ) : Switch() {
        override val title = R.string.setting_sound_effects
        /**
         * Kept as a private-set var fixed at null, so callers cannot attach a description.
         */
        override var description: Int? = null
            private set
    }

    data class ScreenTimeout(
        override var isEnabled: Boolean
    ) : Switch() {
        override val title = R.string.setting_screen_timeout_title
        override var description: Int? = null
            private set
    }

    data class ShowTimer(
        override var isEnabled: Boolean
    ) : Switch() {
        override val title = R.string.setting_show_timer_title
        override val description = R.string.setting_show_timer_description
    }

    /**
     * As a data class, only selectedOption takes part in equals, hashCode and copy; the body
     * properties are the same for every instance.
     */
    data class NightMode(
        override var selectedOption: Value
    ) : Optional<NightMode.Value>() {
        /**
         * The enum's declaration order differs from optionValues, so list positions must not be
         * taken from ordinal.
         */
        enum class Value { SYSTEM_DEFAULT, OFF, ON }

        override val title = R.string.setting_night_mode_title
        override var description: Int? = null
            private set
        override val optionTitles = listOf(
            R.string.setting_night_mode_option_off,
            R.string.setting_night_mode_option_on,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                R.string.setting_night_mode_option_system_default
            } else {
                R.string.setting_night_mode_option_battery_saver
            }
        )
        override val optionValues = listOf(Value.OFF, Value.ON, Value.SYSTEM_DEFAULT)
    }
}
