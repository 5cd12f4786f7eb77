/*
 * Supplies a StatisticDataSource to the dependency graph: get() pulls a Context from the held
 * provider and passes it to the module companion's provideStatisticDataSource, whose result is
 * checked for null before it is returned.
 */
package com.example.st.sudoku.di.shared.gamecore;

import android.content.Context;

import com.milatia.sudoku.shared.gamecore.data.datasource.StatisticDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameCoreModule_Companion_ProvideStatisticDataSourceFactory implements Factory<StatisticDataSource> {
  private final Provider<Context> contextProvider;

  public GameCoreModule_Companion_ProvideStatisticDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StatisticDataSource get() {
    return provideStatisticDataSource(contextProvider.get());
  }

  public static GameCoreModule_Companion_ProvideStatisticDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new GameCoreModule_Companion_ProvideStatisticDataSourceFactory(contextProvider);
  }

  public static StatisticDataSource provideStatisticDataSource(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing data source
    // fails here rather than later at its first use.
    return Preconditions.checkNotNullFromProvides(GameCoreModule.Companion.provideStatisticDataSource(context));
  }
}
