/*
 * Fills GameApp's three injectable fields from three providers. injectMembers asks each provider
 * once per call and hands the value to a setter, and the two static setters write the fields
 * directly, so code that already holds the values can set them without providers; create is a
 * static form of the constructor that returns the MembersInjector interface type.
 */
package com.example.st.sudoku;

import com.example.st.sudoku.domain.settings.SetUiNightModeUseCase;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects the fields of GameApp: first the Android injector of DaggerApplication, then the
 * lifecycle observer and the night-mode use case.
 */
public final class GameApp_MembersInjector implements MembersInjector<GameApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<SetUiNightModeUseCase> setUiNightModeUseCaseProvider;

  public GameApp_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<SetUiNightModeUseCase> setUiNightModeUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.setUiNightModeUseCaseProvider = setUiNightModeUseCaseProvider;
  }

  public static MembersInjector<GameApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<SetUiNightModeUseCase> setUiNightModeUseCaseProvider) {
    return new GameApp_MembersInjector(androidInjectorProvider, appLifecycleObserverProvider, setUiNightModeUseCaseProvider);
  }

  @Override
  public void injectMembers(GameApp instance) {
    // The inherited field is set by DaggerApplication's own injector helper rather than here,
    // since that field belongs to the superclass.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectSetUiNightModeUseCase(instance, setUiNightModeUseCaseProvider.get());
  }

  public static void injectAppLifecycleObserver(GameApp instance,
      AppLifecycleObserver appLifecycleObserver) {
    // A direct field write, so the field must be non-private and reachable from this package for
    // this class to compile.
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  public static void injectSetUiNightModeUseCase(GameApp instance,
      SetUiNightModeUseCase setUiNightModeUseCase) {
    instance.setUiNightModeUseCase = setUiNightModeUseCase;
  }
}
