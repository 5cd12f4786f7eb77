/*
 * Supplies a StatisticRepository built on a StatisticDataSource: each get() asks the held provider
 * for a data source, hands it to the module companion's provideStatisticRepository and returns the
 * result once it is known not to be null.
 */
package com.example.st.sudoku.di.shared.gamecore;

import com.milatia.sudoku.shared.gamecore.data.datasource.StatisticDataSource;
import com.milatia.sudoku.shared.gamecore.domain.repository.StatisticRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameCoreModule_Companion_ProvideStatisticRepositoryFactory implements Factory<StatisticRepository> {
  private final Provider<StatisticDataSource> statisticDataSourceProvider;

  public GameCoreModule_Companion_ProvideStatisticRepositoryFactory(
      Provider<StatisticDataSource> statisticDataSourceProvider) {
    this.statisticDataSourceProvider = statisticDataSourceProvider;
  }

  @Override
  public StatisticRepository get() {
    // A data source is requested on every call; whether callers share one depends on how the
    // injected provider is scoped.
    return provideStatisticRepository(statisticDataSourceProvider.get());
  }

  public static GameCoreModule_Companion_ProvideStatisticRepositoryFactory create(
      Provider<StatisticDataSource> statisticDataSourceProvider) {
    return new GameCoreModule_Companion_ProvideStatisticRepositoryFactory(statisticDataSourceProvider);
  }

  public static StatisticRepository provideStatisticRepository(StatisticDataSource statisticDataSource) {
    return Preconditions.checkNotNullFromProvides(GameCoreModule.Companion.provideStatisticRepository(statisticDataSource));
  }
}
