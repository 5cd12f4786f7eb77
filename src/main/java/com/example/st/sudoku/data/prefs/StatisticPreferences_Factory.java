/*
 * Builds StatisticPreferences objects for Dagger from a Context. get asks the stored provider for
 * a Context every time and constructs a new StatisticPreferences with it; create wraps a provider,
 * and newStatisticPreferences skips providers entirely.
 */
package com.example.st.sudoku.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticPreferences_Factory implements Factory<StatisticPreferences> {
  private final Provider<Context> contextProvider;

  public StatisticPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StatisticPreferences get() {
    return new StatisticPreferences(contextProvider.get());
  }

  public static StatisticPreferences_Factory create(Provider<Context> contextProvider) {
    return new StatisticPreferences_Factory(contextProvider);
  }

  public static StatisticPreferences newStatisticPreferences(Context context) {
    return new StatisticPreferences(context);
  }
}
