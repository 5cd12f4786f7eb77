/*
 * Produces InitDefaultConfigUseCase objects, each built around a ConfigRepository taken from the
 * provider held by this factory.
 */
package com.milatia.sudoku.shared.config.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitDefaultConfigUseCase_Factory implements Factory<InitDefaultConfigUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public InitDefaultConfigUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public InitDefaultConfigUseCase get() {
    // Each call fetches a repository from the provider and constructs a new use case around it,
    // without caching.
    return newInstance(configRepositoryProvider.get());
  }

  public static InitDefaultConfigUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new InitDefaultConfigUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Builds the use case directly for callers that already have a repository.
   */
  public static InitDefaultConfigUseCase newInstance(ConfigRepository configRepository) {
    return new InitDefaultConfigUseCase(configRepository);
  }
}
