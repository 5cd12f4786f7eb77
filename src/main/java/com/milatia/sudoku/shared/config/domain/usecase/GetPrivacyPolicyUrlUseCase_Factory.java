/*
 * Supplies GetPrivacyPolicyUrlUseCase objects whose ConfigRepository comes from the provider given
 * to the constructor.
 */
package com.milatia.sudoku.shared.config.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPrivacyPolicyUrlUseCase_Factory implements Factory<GetPrivacyPolicyUrlUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetPrivacyPolicyUrlUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetPrivacyPolicyUrlUseCase get() {
    // Reads the provider and builds a new use case on every call; successive calls share only what
    // the provider itself shares.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetPrivacyPolicyUrlUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetPrivacyPolicyUrlUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Creates the use case straight from a repository the caller passes in.
   */
  public static GetPrivacyPolicyUrlUseCase newInstance(ConfigRepository configRepository) {
    return new GetPrivacyPolicyUrlUseCase(configRepository);
  }
}
