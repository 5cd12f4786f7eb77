/*
 * Supplies GetAdBannerTypeUseCase objects, each built around a ConfigRepository taken from the
 * stored provider.
 */
package com.milatia.sudoku.shared.config.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdBannerTypeUseCase_Factory implements Factory<GetAdBannerTypeUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetAdBannerTypeUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetAdBannerTypeUseCase get() {
    // Each call reads the provider again and constructs a new use case; nothing here caches the
    // result.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetAdBannerTypeUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetAdBannerTypeUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already has.
   */
  public static GetAdBannerTypeUseCase newInstance(ConfigRepository configRepository) {
    return new GetAdBannerTypeUseCase(configRepository);
  }
}
