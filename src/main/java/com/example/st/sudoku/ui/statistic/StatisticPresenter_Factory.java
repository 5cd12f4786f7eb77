/*
 * Builds StatisticPresenter instances from StatisticPreferences. The factory keeps one provider,
 * and get asks it for a value on each call. newStatisticPresenter builds a presenter directly when
 * the preferences are already at hand.
 */
package com.example.st.sudoku.ui.statistic;

import com.example.st.sudoku.data.prefs.StatisticPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates new {@link StatisticPresenter} instances from the
 * {@link StatisticPreferences} supplied by its provider.
 */
public final class StatisticPresenter_Factory implements Factory<StatisticPresenter> {
  private final Provider<StatisticPreferences> statisticPreferencesProvider;

  public StatisticPresenter_Factory(Provider<StatisticPreferences> statisticPreferencesProvider) {
    this.statisticPreferencesProvider = statisticPreferencesProvider;
  }

  @Override
  public StatisticPresenter get() {
    // Each call returns a new presenter, though the preferences it receives may be shared,
    // depending on the provider.
    return new StatisticPresenter(statisticPreferencesProvider.get());
  }

  public static StatisticPresenter_Factory create(
      Provider<StatisticPreferences> statisticPreferencesProvider) {
    return new StatisticPresenter_Factory(statisticPreferencesProvider);
  }

  public static StatisticPresenter newStatisticPresenter(StatisticPreferences statisticPreferences) {
    return new StatisticPresenter(statisticPreferences);
  }
}
