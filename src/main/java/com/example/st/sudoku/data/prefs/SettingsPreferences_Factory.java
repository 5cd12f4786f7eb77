/*
 * Dagger factory for SettingsPreferences that asks its Context provider for a Context on every
 * get(), so how often a Context is resolved depends on that provider. The static create wraps a
 * provider, and newInstance builds from a Context already in hand.
 */
package com.example.st.sudoku.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SettingsPreferences; all of them read and write the same preferences
 * file.
 */
public final class SettingsPreferences_Factory implements Factory<SettingsPreferences> {
  private final Provider<Context> contextProvider;

  public SettingsPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static SettingsPreferences_Factory create(Provider<Context> contextProvider) {
    return new SettingsPreferences_Factory(contextProvider);
  }

  public static SettingsPreferences newInstance(Context context) {
    return new SettingsPreferences(context);
  }
}
