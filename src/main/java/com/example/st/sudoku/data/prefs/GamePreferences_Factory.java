/*
 * Supplies GamePreferences instances to Dagger. The factory holds a Context provider, and each get
 * call pulls a Context and builds a new GamePreferences from it, keeping no instance of its own.
 */
package com.example.st.sudoku.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamePreferences_Factory implements Factory<GamePreferences> {
  private final Provider<Context> contextProvider;

  public GamePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GamePreferences get() {
    return newInstance(contextProvider.get());
  }

  public static GamePreferences_Factory create(Provider<Context> contextProvider) {
    return new GamePreferences_Factory(contextProvider);
  }

  public static GamePreferences newInstance(Context context) {
    return new GamePreferences(context);
  }
}
