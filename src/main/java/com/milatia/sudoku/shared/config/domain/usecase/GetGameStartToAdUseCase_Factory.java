/*
 * Yields GetGameStartToAdUseCase objects, each wrapping a ConfigRepository obtained through the
 * provider kept in this factory.
 */
package com.milatia.sudoku.shared.config.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGameStartToAdUseCase_Factory implements Factory<GetGameStartToAdUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetGameStartToAdUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetGameStartToAdUseCase get() {
    // A new use case is created on each call, wrapping the repository the provider returns at that
    // moment.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetGameStartToAdUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetGameStartToAdUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Builds the use case directly from a given repository, bypassing the provider.
   */
  public static GetGameStartToAdUseCase newInstance(ConfigRepository configRepository) {
    return new GetGameStartToAdUseCase(configRepository);
  }
}
