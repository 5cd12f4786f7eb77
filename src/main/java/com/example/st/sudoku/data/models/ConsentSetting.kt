/*
 * Two clickable settings entries with string-resource titles and no description. Because the class
 * is sealed, a when over it can cover both exhaustively.
 */
package com.example.st.sudoku.data.models

import com.example.st.sudoku.R

sealed class ConsentSetting : Setting.Clickable() {

    data object PrivacyPolicy : ConsentSetting() {
        override val title: Int = R.string.setting_privacy_policy_title
        override val description = null
    }

    data object PrivacyPreferences : ConsentSetting() {
        override val title: Int = R.string.setting_privacy_preferences_title
        override val description = null
    }

}
