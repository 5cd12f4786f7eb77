/*
 * Produces GetAdEnabledUseCase objects that wrap whatever ConfigRepository the stored provider
 * hands out.
 */
package com.milatia.sudoku.shared.config.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdEnabledUseCase_Factory implements Factory<GetAdEnabledUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetAdEnabledUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetAdEnabledUseCase get() {
    // Every get call asks the provider for a repository and returns a new use case, so two calls
    // never share an instance.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetAdEnabledUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetAdEnabledUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Lets a caller build the use case from its own repository, without a provider.
   */
  public static GetAdEnabledUseCase newInstance(ConfigRepository configRepository) {
    return new GetAdEnabledUseCase(configRepository);
  }
}
