/*
 * Builds GameStatisticViewModel from two use cases obtained through providers. create stores the
 * providers, and each get call asks both for a value and then constructs a new view model.
 */
package com.milatia.sudoku.feature.statistic.ui;

import com.milatia.sudoku.shared.gamecore.domain.usecase.ClearStatisticListUseCase;
import com.milatia.sudoku.shared.gamecore.domain.usecase.GetStatisticListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameStatisticViewModel_Factory implements Factory<GameStatisticViewModel> {
  private final Provider<GetStatisticListUseCase> getStatisticListProvider;

  private final Provider<ClearStatisticListUseCase> clearStatisticProvider;

  public GameStatisticViewModel_Factory(
      Provider<GetStatisticListUseCase> getStatisticListProvider,
      Provider<ClearStatisticListUseCase> clearStatisticProvider) {
    this.getStatisticListProvider = getStatisticListProvider;
    this.clearStatisticProvider = clearStatisticProvider;
  }

  @Override
  public GameStatisticViewModel get() {
    // Both providers are read on every call, statistic list first and then clear, so no view model
    // is reused between calls.
    return newInstance(getStatisticListProvider.get(), clearStatisticProvider.get());
  }

  public static GameStatisticViewModel_Factory create(
      Provider<GetStatisticListUseCase> getStatisticListProvider,
      Provider<ClearStatisticListUseCase> clearStatisticProvider) {
    return new GameStatisticViewModel_Factory(getStatisticListProvider, clearStatisticProvider);
  }

  /**
   * Builds the view model directly for a caller that already holds both use cases, without going
   * through any provider.
   */
  public static GameStatisticViewModel newInstance(GetStatisticListUseCase getStatisticList,
      ClearStatisticListUseCase clearStatistic) {
    return new GameStatisticViewModel(getStatisticList, clearStatistic);
  }
}
