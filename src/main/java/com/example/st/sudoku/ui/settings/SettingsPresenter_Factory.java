/*
 * Builds SettingsPresenter objects for Dagger from six providers, covering stored settings, the
 * achievements service, consent and privacy use cases, and night-mode switching. The constructor
 * and create only store the providers. Each get call resolves all six in constructor order and
 * passes the values to newInstance, which invokes the SettingsPresenter constructor. Nothing is
 * cached here, so repeated get calls yield distinct presenters.
 */
package com.example.st.sudoku.ui.settings;

import com.example.st.sudoku.data.prefs.SettingsPreferences;
import com.example.st.sudoku.domain.settings.SetUiNightModeUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetPrivacyPolicyUrlUseCase;
import com.milatia.sudoku.shared.consent.usecase.GetGDPRConsentMessagesRequiredUseCase;
import com.milatia.sudoku.shared.consent.usecase.ShowPrivacyOptionsFormUseCase;
import com.bravelin.achivements.AchievementsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  // Every field is final and set once in the constructor, so one factory can serve many get calls.
  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  private final Provider<AchievementsService> achievementsServiceProvider;

  private final Provider<GetGDPRConsentMessagesRequiredUseCase> getGDPRConsentMessagesRequiredProvider;

  private final Provider<ShowPrivacyOptionsFormUseCase> showPrivacyOptionsFormProvider;

  private final Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlProvider;

  private final Provider<SetUiNightModeUseCase> setUiNightModeUseCaseProvider;

  public SettingsPresenter_Factory(Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<AchievementsService> achievementsServiceProvider,
      Provider<GetGDPRConsentMessagesRequiredUseCase> getGDPRConsentMessagesRequiredProvider,
      Provider<ShowPrivacyOptionsFormUseCase> showPrivacyOptionsFormProvider,
      Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlProvider,
      Provider<SetUiNightModeUseCase> setUiNightModeUseCaseProvider) {
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    this.achievementsServiceProvider = achievementsServiceProvider;
    this.getGDPRConsentMessagesRequiredProvider = getGDPRConsentMessagesRequiredProvider;
    this.showPrivacyOptionsFormProvider = showPrivacyOptionsFormProvider;
    this.getPrivacyPolicyUrlProvider = getPrivacyPolicyUrlProvider;
    this.setUiNightModeUseCaseProvider = setUiNightModeUseCaseProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The get calls follow the constructor's parameter order. An exception from any provider ends
    // the build before a presenter is created.
    return newInstance(settingsPreferencesProvider.get(), achievementsServiceProvider.get(), getGDPRConsentMessagesRequiredProvider.get(), showPrivacyOptionsFormProvider.get(), getPrivacyPolicyUrlProvider.get(), setUiNightModeUseCaseProvider.get());
  }

  // Same effect as the constructor. It is static so wiring code can obtain a factory without using
  // new.
  public static SettingsPresenter_Factory create(
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<AchievementsService> achievementsServiceProvider,
      Provider<GetGDPRConsentMessagesRequiredUseCase> getGDPRConsentMessagesRequiredProvider,
      Provider<ShowPrivacyOptionsFormUseCase> showPrivacyOptionsFormProvider,
      Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlProvider,
      Provider<SetUiNightModeUseCase> setUiNightModeUseCaseProvider) {
    return new SettingsPresenter_Factory(settingsPreferencesProvider, achievementsServiceProvider, getGDPRConsentMessagesRequiredProvider, showPrivacyOptionsFormProvider, getPrivacyPolicyUrlProvider, setUiNightModeUseCaseProvider);
  }

  // Takes resolved dependencies directly, for callers that already hold them. The argument order
  // must match the SettingsPresenter constructor.
  public static SettingsPresenter newInstance(SettingsPreferences settingsPreferences,
      AchievementsService achievementsService,
      GetGDPRConsentMessagesRequiredUseCase getGDPRConsentMessagesRequired,
      ShowPrivacyOptionsFormUseCase showPrivacyOptionsForm,
      GetPrivacyPolicyUrlUseCase getPrivacyPolicyUrl, SetUiNightModeUseCase setUiNightModeUseCase) {
    return new SettingsPresenter(settingsPreferences, achievementsService, getGDPRConsentMessagesRequired, showPrivacyOptionsForm, getPrivacyPolicyUrl, setUiNightModeUseCase);
  }
}
