/*
 * Produces GameDataHelper objects from a Db and GamePreferences: get() resolves both held
 * providers and passes them to newInstance, which calls the GameDataHelper constructor; create()
 * is a static way to build this factory from the same two providers.
 */
package com.example.st.sudoku.game;

import com.example.st.sudoku.data.Db;
import com.example.st.sudoku.data.prefs.GamePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDataHelper_Factory implements Factory<GameDataHelper> {
  private final Provider<Db> dbProvider;

  private final Provider<GamePreferences> gamePreferencesProvider;

  public GameDataHelper_Factory(Provider<Db> dbProvider,
      Provider<GamePreferences> gamePreferencesProvider) {
    this.dbProvider = dbProvider;
    this.gamePreferencesProvider = gamePreferencesProvider;
  }

  @Override
  public GameDataHelper get() {
    // A new helper is constructed on every get().
    return newInstance(dbProvider.get(), gamePreferencesProvider.get());
  }

  public static GameDataHelper_Factory create(Provider<Db> dbProvider,
      Provider<GamePreferences> gamePreferencesProvider) {
    return new GameDataHelper_Factory(dbProvider, gamePreferencesProvider);
  }

  public static GameDataHelper newInstance(Db db, GamePreferences gamePreferences) {
    return new GameDataHelper(db, gamePreferences);
  }
}
