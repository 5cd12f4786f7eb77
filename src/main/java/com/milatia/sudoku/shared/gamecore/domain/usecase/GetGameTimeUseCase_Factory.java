package com.milatia.sudoku.shared.gamecore.domain.usecase;

import com.milatia.sudoku.shared.gamecore.domain.repository.GameDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGameTimeUseCase_Factory implements Factory<GetGameTimeUseCase> {
  private final Provider<GameDataRepository> gameDataRepositoryProvider;

  public GetGameTimeUseCase_Factory(Provider<GameDataRepository> gameDataRepositoryProvider) {
    this.gameDataRepositoryProvider = gameDataRepositoryProvider;
  }

  @Override
  public GetGameTimeUseCase get() {
    // The repository lookup happens on each call rather than at factory construction, and a fresh
    // use case is returned each time.
    return newInstance(gameDataRepositoryProvider.get());
  }

  public static GetGameTimeUseCase_Factory create(
      Provider<GameDataRepository> gameDataRepositoryProvider) {
    return new GetGameTimeUseCase_Factory(gameDataRepositoryProvider);
  }

  public static GetGameTimeUseCase newInstance(GameDataRepository gameDataRepository) {
    return new GetGameTimeUseCase(gameDataRepository);
  }
}
