/*
 * Creates GetAdNativeBannerRefreshRateUseCase objects, each wrapping a ConfigRepository obtained
 * from the provider kept in a field.
 */
package com.milatia.sudoku.shared.config.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdNativeBannerRefreshRateUseCase_Factory implements Factory<GetAdNativeBannerRefreshRateUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetAdNativeBannerRefreshRateUseCase_Factory(
      Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetAdNativeBannerRefreshRateUseCase get() {
    // The provider is queried on every call, and whether the repository is shared or new depends
    // only on that provider. The use case itself is always new.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetAdNativeBannerRefreshRateUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetAdNativeBannerRefreshRateUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Direct construction for code that already holds a ConfigRepository.
   */
  public static GetAdNativeBannerRefreshRateUseCase newInstance(
      ConfigRepository configRepository) {
    return new GetAdNativeBannerRefreshRateUseCase(configRepository);
  }
}
