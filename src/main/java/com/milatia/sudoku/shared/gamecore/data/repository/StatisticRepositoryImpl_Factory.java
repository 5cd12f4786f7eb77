/*
 * Constructs StatisticRepositoryImpl instances around a StatisticDataSource that is obtained from
 * a provider. get() resolves the data source and forwards it to newInstance. The static create()
 * only wraps the constructor, so the provider can be swapped without touching this class.
 */
package com.milatia.sudoku.shared.gamecore.data.repository;

import com.milatia.sudoku.shared.gamecore.data.datasource.StatisticDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticRepositoryImpl_Factory implements Factory<StatisticRepositoryImpl> {
  private final Provider<StatisticDataSource> statisticDataSourceProvider;

  public StatisticRepositoryImpl_Factory(
      Provider<StatisticDataSource> statisticDataSourceProvider) {
    this.statisticDataSourceProvider = statisticDataSourceProvider;
  }

  @Override
  public StatisticRepositoryImpl get() {
    // The provider is queried per call, so a new repository is created each time, while sharing of
    // the underlying data source depends on the provider's binding.
    return newInstance(statisticDataSourceProvider.get());
  }

  public static StatisticRepositoryImpl_Factory create(
      Provider<StatisticDataSource> statisticDataSourceProvider) {
    return new StatisticRepositoryImpl_Factory(statisticDataSourceProvider);
  }

  /**
   * This takes the data source directly, which lets callers bypass the provider chain.
   */
  public static StatisticRepositoryImpl newInstance(
      StatisticDataSource statisticDataSource) {
    return new StatisticRepositoryImpl(statisticDataSource);
  }
}
