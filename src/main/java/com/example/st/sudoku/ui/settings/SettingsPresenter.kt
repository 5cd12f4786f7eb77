/*
 * Backs the settings screen: on the first view attach it reads the current values from
 * SettingsPreferences and pushes them to the view state in three groups (general, game, consent),
 * and each later change from the view is written back to the matching preference by its concrete
 * Setting type. Night mode is also applied to the UI through SetUiNightModeUseCase. A click on a
 * consent item either opens the privacy options form, run as a coroutine bridged to an Rx
 * Completable, or passes the privacy policy URL to the view.
 */
package com.example.st.sudoku.ui.settings

import com.arellomobile.mvp.InjectViewState
import com.example.st.sudoku.data.models.ConsentSetting
import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.data.prefs.SettingsPreferences
import com.example.st.sudoku.domain.settings.SetUiNightModeUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.milatia.sudoku.component.ui.base.BasePresenter
import com.milatia.sudoku.shared.config.domain.usecase.GetPrivacyPolicyUrlUseCase
import com.milatia.sudoku.shared.consent.usecase.GetGDPRConsentMessagesRequiredUseCase
import com.milatia.sudoku.shared.consent.usecase.ShowPrivacyOptionsFormUseCase
import com.bravelin.achivements.AchievementsService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.coroutines.rx2.rxCompletable

import timber.log.Timber

@InjectViewState
class SettingsPresenter @Inject constructor(
    private val settingsPreferences: SettingsPreferences,
    private val achievementsService: AchievementsService,
    private val getGDPRConsentMessagesRequired: GetGDPRConsentMessagesRequiredUseCase,
    private val showPrivacyOptionsForm: ShowPrivacyOptionsFormUseCase,
    private val getPrivacyPolicyUrl: GetPrivacyPolicyUrlUseCase,
    private val setUiNightModeUseCase: SetUiNightModeUseCase
) : BasePresenter<SettingsContract.View>(),
    SettingsContract.Presenter {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.apply {
            // listOfNotNull drops any of these three values that is null, so the general group can
            // hold fewer than three entries; the game group below uses listOf and passes all six
            // as read.
            setGeneralSettings(
                listOfNotNull(
                    settingsPreferences.screenTimeout,
                    settingsPreferences.showTimer,
                    settingsPreferences.nightMode
                )
            )
            setGameSettings(
                listOf(
                    settingsPreferences.autoCheckMistakes,
                    settingsPreferences.hideUsedNumbers,
                    settingsPreferences.highlightDuplicates,
                    settingsPreferences.highlightAreas,
                    settingsPreferences.highlightIdenticalNumbers,
                    settingsPreferences.autoRemoveNotes
                )
            )
            // Privacy preferences are offered only when GDPR consent messages are required;
            // otherwise the null is dropped and the list is just [PrivacyPolicy]. The requirement
            // is checked once here, on first attach.
            setConsentSettings(
                listOfNotNull(
                    if (getGDPRConsentMessagesRequired()) ConsentSetting.PrivacyPreferences else null,
                    ConsentSetting.PrivacyPolicy
                )
            )
        }
    }

    override fun onSettingChange(setting: Setting) {
        // The achievement unlock runs on every change, before the type dispatch, so it also fires
        // for setting types that fall into the else branch.
        achievementsService.unlockAchievement("settings_change")
        // The when names every concrete Setting; a new Setting subtype must get a branch here or it
        // is never saved.
        when (setting) {
            is Setting.SoundEffects -> {
                settingsPreferences.soundEffects = setting
            }
            is Setting.ScreenTimeout -> settingsPreferences.screenTimeout = setting
            is Setting.ShowTimer -> settingsPreferences.showTimer = setting
            is Setting.AutoCheckMistakes -> settingsPreferences.autoCheckMistakes = setting
            is Setting.HideUsedNumbers -> settingsPreferences.hideUsedNumbers = setting
            is Setting.HighlightDuplicates -> settingsPreferences.highlightDuplicates = setting
            is Setting.HighlightAreas -> settingsPreferences.highlightAreas = setting
            is Setting.HighlightIdenticalNumbers -> settingsPreferences.highlightIdenticalNumbers =
                setting
            is Setting.AutoRemoveNotes -> settingsPreferences.autoRemoveNotes = setting
            is Setting.NightMode -> onNightModeChange(setting)
            else -> Unit
        }
    }

    /**
     * Stores the night mode choice first and then applies its selectedOption to the UI through the
     * use case.
     */
    private fun onNightModeChange(setting: Setting.NightMode) {
        settingsPreferences.nightMode = setting
        setUiNightModeUseCase(setting.selectedOption)
    }

    /**
     * Only the two consent items are handled; as a statement, this when does nothing for any other
     * Clickable.
     */
    override fun onSettingClick(setting: Setting.Clickable) {
        when (setting) {
            is ConsentSetting.PrivacyPreferences -> {
                showPrivacyOptions()
            }
            is ConsentSetting.PrivacyPolicy -> {
                viewState.showPrivacyPolicy(getPrivacyPolicyUrl())
            }
        }
    }

    private fun showPrivacyOptions() {
        // rxCompletable runs the suspending form call, and observeOn moves the result to the main
        // thread so the error handler can use viewState there. The subscription is kept in
        // compositeDisposable. Only errors are handled: they are logged, sent to Crashlytics and
        // shown through showError, while normal completion does nothing.
        compositeDisposable += rxCompletable {
            showPrivacyOptionsForm()
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                    viewState.showError()
                })
    }
}
