/*
 * Fills the injectable fields of a GameFragment. injectMembers first hands the fragment its
 * dispatching Android injector through DaggerFragment's injector, then stores a
 * GameViewModel.Factory in its viewModelFactory field. Each provider is queried once per
 * injectMembers call. create is only a static wrapper around the constructor.
 */
package com.example.st.sudoku.ui.game;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("QualifierOrScopeAnnotationOnInjectConstructor")
public final class GameFragment_MembersInjector implements MembersInjector<GameFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GameViewModel.Factory> viewModelFactoryProvider;

  public GameFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GameViewModel.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GameFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GameViewModel.Factory> viewModelFactoryProvider) {
    return new GameFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GameFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GameFragment instance,
      GameViewModel.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible within this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
