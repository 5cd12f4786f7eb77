/*
 * Builds ClearStatisticListUseCase objects that depend on a StatisticRepository. The factory
 * stores only a provider for that repository. get() resolves it and passes it to newInstance,
 * which calls the use case constructor.
 */
package com.milatia.sudoku.shared.gamecore.domain.usecase;

import com.milatia.sudoku.shared.gamecore.domain.repository.StatisticRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearStatisticListUseCase_Factory implements Factory<ClearStatisticListUseCase> {
  private final Provider<StatisticRepository> statisticRepositoryProvider;

  public ClearStatisticListUseCase_Factory(
      Provider<StatisticRepository> statisticRepositoryProvider) {
    this.statisticRepositoryProvider = statisticRepositoryProvider;
  }

  @Override
  public ClearStatisticListUseCase get() {
    // A new use case is produced on each call, and the repository it receives is whatever the
    // provider returns now.
    return newInstance(statisticRepositoryProvider.get());
  }

  public static ClearStatisticListUseCase_Factory create(
      Provider<StatisticRepository> statisticRepositoryProvider) {
    return new ClearStatisticListUseCase_Factory(statisticRepositoryProvider);
  }

  /**
   * This creates the use case straight from an existing repository, so the caller controls which
   * statistics store it works against.
   */
  public static ClearStatisticListUseCase newInstance(
      StatisticRepository statisticRepository) {
    return new ClearStatisticListUseCase(statisticRepository);
  }
}
