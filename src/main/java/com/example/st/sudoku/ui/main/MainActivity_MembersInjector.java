/*
 * Fills in MainActivity's injected members after the activity exists, using three providers given
 * at construction and applied in injectMembers. The Android injector and the holder are resolved
 * at once with get. The presenter provider itself is stored instead, so the activity decides when,
 * and how often, a MainPresenter is made. The static inject methods let other injectors set each
 * member on its own.
 */
package com.example.st.sudoku.ui.main;

import com.milatia.sudoku.component.ui.base.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // The three providers are final and kept for the injector's lifetime, and every injectMembers
  // call reads them again.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<AppActivityHolder> holderProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<AppActivityHolder> holderProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.holderProvider = holderProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<AppActivityHolder> holderProvider) {
    return new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider, presenterProvider, holderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base activity's member is set first, through that class's own injector, before the
    // members MainActivity declares.
    BaseFragmentActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // Hands over the provider rather than a presenter, so no MainPresenter is built during
    // injection.
    injectPresenterProvider(instance, presenterProvider);
    // Goes through the activity's setter method instead of a field write, so any logic in that
    // setter runs as part of injection.
    injectSetActivityProvider$app_googleRelease(instance, holderProvider.get());
  }

  public static void injectPresenterProvider(MainActivity instance,
      Provider<MainPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectSetActivityProvider$app_googleRelease(MainActivity instance,
      AppActivityHolder setActivityProvider$app_googleRelease) {
    instance.setActivityProvider$app_googleRelease(setActivityProvider$app_googleRelease);
  }
}
