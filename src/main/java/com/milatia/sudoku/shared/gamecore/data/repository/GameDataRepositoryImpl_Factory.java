/*
 * Supplies GameDataRepositoryImpl objects backed by a GameDataSource. The factory holds a provider
 * for the source. Each get() call resolves that provider and passes the result to newInstance,
 * which constructs the repository. create() and newInstance() are static alternatives to the
 * constructor and to get().
 */
package com.milatia.sudoku.shared.gamecore.data.repository;

import com.milatia.sudoku.shared.gamecore.data.datasource.GameDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDataRepositoryImpl_Factory implements Factory<GameDataRepositoryImpl> {
  private final Provider<GameDataSource> gameDataSourceProvider;

  public GameDataRepositoryImpl_Factory(Provider<GameDataSource> gameDataSourceProvider) {
    this.gameDataSourceProvider = gameDataSourceProvider;
  }

  @Override
  public GameDataRepositoryImpl get() {
    // Each call builds a separate repository, and the source it wraps is the one the provider
    // returns at that moment.
    return newInstance(gameDataSourceProvider.get());
  }

  public static GameDataRepositoryImpl_Factory create(
      Provider<GameDataSource> gameDataSourceProvider) {
    return new GameDataRepositoryImpl_Factory(gameDataSourceProvider);
  }

  public static GameDataRepositoryImpl newInstance(GameDataSource gameDataSource) {
    return new GameDataRepositoryImpl(gameDataSource);
  }
}
