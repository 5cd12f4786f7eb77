/*
 * Creates GetStatisticListUseCase objects around a StatisticRepository resolved through a
 * provider. get() fetches the repository and passes it to newInstance. newInstance can also be
 * called directly with a repository the caller already has.
 */
package com.milatia.sudoku.shared.gamecore.domain.usecase;

import com.milatia.sudoku.shared.gamecore.domain.repository.StatisticRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStatisticListUseCase_Factory implements Factory<GetStatisticListUseCase> {
  private final Provider<StatisticRepository> statisticRepositoryProvider;

  public GetStatisticListUseCase_Factory(
      Provider<StatisticRepository> statisticRepositoryProvider) {
    this.statisticRepositoryProvider = statisticRepositoryProvider;
  }

  @Override
  public GetStatisticListUseCase get() {
    // Each call constructs a new use case, and the repository behind it comes from the provider at
    // call time.
    return newInstance(statisticRepositoryProvider.get());
  }

  public static GetStatisticListUseCase_Factory create(
      Provider<StatisticRepository> statisticRepositoryProvider) {
    return new GetStatisticListUseCase_Factory(statisticRepositoryProvider);
  }

  /**
   * This calls the constructor directly and does not touch any provider.
   */
  public static GetStatisticListUseCase newInstance(StatisticRepository statisticRepository) {
    return new GetStatisticListUseCase(statisticRepository);
  }
}
