/*
 * Builds GetGameShowTimerUseCase objects for the dependency graph: get() takes SettingsPreferences
 * from the held provider and passes it to newInstance, which calls the constructor directly, so
 * code outside the graph can also call newInstance with its own preferences.
 */
package com.example.st.sudoku.domain.settings;

import com.example.st.sudoku.data.prefs.SettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGameShowTimerUseCase_Factory implements Factory<GetGameShowTimerUseCase> {
  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  public GetGameShowTimerUseCase_Factory(
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    this.settingsPreferencesProvider = settingsPreferencesProvider;
  }

  @Override
  public GetGameShowTimerUseCase get() {
    // No instance is cached here, so every get() yields a new use case.
    return newInstance(settingsPreferencesProvider.get());
  }

  public static GetGameShowTimerUseCase_Factory create(
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    return new GetGameShowTimerUseCase_Factory(settingsPreferencesProvider);
  }

  public static GetGameShowTimerUseCase newInstance(SettingsPreferences settingsPreferences) {
    return new GetGameShowTimerUseCase(settingsPreferences);
  }
}
