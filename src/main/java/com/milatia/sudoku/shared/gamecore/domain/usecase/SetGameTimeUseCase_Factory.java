/*
 * Builds SetGameTimeUseCase instances on top of a GameDataRepository. The held provider is
 * resolved inside get(), and the result is forwarded to newInstance, which runs the constructor.
 */
package com.milatia.sudoku.shared.gamecore.domain.usecase;

import com.milatia.sudoku.shared.gamecore.domain.repository.GameDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetGameTimeUseCase_Factory implements Factory<SetGameTimeUseCase> {
  private final Provider<GameDataRepository> gameDataRepositoryProvider;

  public SetGameTimeUseCase_Factory(Provider<GameDataRepository> gameDataRepositoryProvider) {
    this.gameDataRepositoryProvider = gameDataRepositoryProvider;
  }

  @Override
  public SetGameTimeUseCase get() {
    // Each call yields a new use case. Whether it writes to the same repository as
    // GetGameTimeUseCase depends on how the GameDataRepository provider is bound.
    return newInstance(gameDataRepositoryProvider.get());
  }

  public static SetGameTimeUseCase_Factory create(
      Provider<GameDataRepository> gameDataRepositoryProvider) {
    return new SetGameTimeUseCase_Factory(gameDataRepositoryProvider);
  }

  /**
   * This constructs the use case from a repository supplied by the caller, outside the provider
   * chain.
   */
  public static SetGameTimeUseCase newInstance(GameDataRepository gameDataRepository) {
    return new SetGameTimeUseCase(gameDataRepository);
  }
}
