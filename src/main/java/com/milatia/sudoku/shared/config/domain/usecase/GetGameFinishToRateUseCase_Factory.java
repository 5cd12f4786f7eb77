/*
 * Builds GetGameFinishToRateUseCase objects, each backed by a ConfigRepository that comes from the
 * stored provider.
 */
package com.milatia.sudoku.shared.config.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGameFinishToRateUseCase_Factory implements Factory<GetGameFinishToRateUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetGameFinishToRateUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetGameFinishToRateUseCase get() {
    // Asks the provider for a repository on every call and returns a new use case around it, so no
    // instance is reused.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetGameFinishToRateUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetGameFinishToRateUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository already in the caller's hands.
   */
  public static GetGameFinishToRateUseCase newInstance(ConfigRepository configRepository) {
    return new GetGameFinishToRateUseCase(configRepository);
  }
}
