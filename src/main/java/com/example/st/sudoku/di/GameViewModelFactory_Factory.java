/*
 * Builds a GameViewModelFactory from a map that links ViewModel classes to Providers of
 * ViewModels. get() resolves the map from its provider and hands it to the constructor.
 */
package com.example.st.sudoku.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GameViewModelFactory_Factory implements Factory<GameViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public GameViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public GameViewModelFactory get() {
    // The map is read when get() runs, and every call builds a new GameViewModelFactory.
    return newInstance(creatorsProvider.get());
  }

  public static GameViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new GameViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Static path for callers that already hold the map. It passes the map straight to the
   * constructor.
   */
  public static GameViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new GameViewModelFactory(creators);
  }
}
