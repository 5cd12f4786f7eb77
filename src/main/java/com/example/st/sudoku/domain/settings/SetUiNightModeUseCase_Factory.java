/*
 * Creates SetUiNightModeUseCase objects from a Context and SettingsPreferences: get() resolves
 * both held providers and forwards them to newInstance, which invokes the constructor with the
 * arguments in the same order.
 */
package com.example.st.sudoku.domain.settings;

import android.content.Context;

import com.example.st.sudoku.data.prefs.SettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetUiNightModeUseCase_Factory implements Factory<SetUiNightModeUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  public SetUiNightModeUseCase_Factory(Provider<Context> contextProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
  }

  @Override
  public SetUiNightModeUseCase get() {
    // The Context is fetched before the preferences; each call resolves both providers again and
    // returns a new use case, since this class caches nothing.
    return newInstance(contextProvider.get(), settingsPreferencesProvider.get());
  }

  public static SetUiNightModeUseCase_Factory create(Provider<Context> contextProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    return new SetUiNightModeUseCase_Factory(contextProvider, settingsPreferencesProvider);
  }

  public static SetUiNightModeUseCase newInstance(Context context,
      SettingsPreferences settingsPreferences) {
    return new SetUiNightModeUseCase(context, settingsPreferences);
  }
}
