/*
 * Declares the settings screen's view and presenter contract. The presenter pushes three separate
 * setting lists to the view and reacts to value changes and clicks from it.
 */
package com.example.st.sudoku.ui.settings

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.example.st.sudoku.data.models.ConsentSetting
import com.example.st.sudoku.data.models.Setting
import com.milatia.sudoku.component.ui.base.BaseContract

interface SettingsContract {

    interface View : BaseContract.View {

        @StateStrategyType(AddToEndSingleStrategy::class)
        fun setGeneralSettings(settings: List<Setting>)

        @StateStrategyType(AddToEndSingleStrategy::class)
        fun setGameSettings(settings: List<Setting>)

        @StateStrategyType(AddToEndSingleStrategy::class)
        fun setConsentSettings(settings: List<ConsentSetting>)

        /**
         * Runs once rather than being replayed, so reattaching the view does not reopen the
         * privacy policy page.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showPrivacyPolicy(url: String)
    }

    interface Presenter : BaseContract.Presenter {

        fun onSettingChange(setting: Setting)

        fun onSettingClick(setting: Setting.Clickable)
    }
}
