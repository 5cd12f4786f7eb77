/*
 * Makes GetDestroyAdOnCloseUseCase objects, each backed by a ConfigRepository fetched from the
 * provider kept at construction.
 */
package com.milatia.sudoku.shared.config.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDestroyAdOnCloseUseCase_Factory implements Factory<GetDestroyAdOnCloseUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetDestroyAdOnCloseUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetDestroyAdOnCloseUseCase get() {
    // Fetches a repository from the provider and wraps it in a new use case on every call, with no
    // caching.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetDestroyAdOnCloseUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetDestroyAdOnCloseUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Wraps a repository the caller supplies directly, without a provider.
   */
  public static GetDestroyAdOnCloseUseCase newInstance(ConfigRepository configRepository) {
    return new GetDestroyAdOnCloseUseCase(configRepository);
  }
}
