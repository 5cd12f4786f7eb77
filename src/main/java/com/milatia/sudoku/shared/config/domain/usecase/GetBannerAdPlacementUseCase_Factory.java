/*
 * Hands out GetBannerAdPlacementUseCase objects that are built on a ConfigRepository pulled from
 * the stored provider.
 */
package com.milatia.sudoku.shared.config.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBannerAdPlacementUseCase_Factory implements Factory<GetBannerAdPlacementUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetBannerAdPlacementUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetBannerAdPlacementUseCase get() {
    // A new use case is created on each call, wrapping the repository the provider returns at that
    // time.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetBannerAdPlacementUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetBannerAdPlacementUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Skips the provider and wraps the repository passed in by the caller.
   */
  public static GetBannerAdPlacementUseCase newInstance(ConfigRepository configRepository) {
    return new GetBannerAdPlacementUseCase(configRepository);
  }
}
