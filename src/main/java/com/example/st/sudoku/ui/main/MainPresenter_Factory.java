/*
 * Builds MainPresenter objects for Dagger from seven dependency providers. The constructor and
 * create only store the providers, and nothing is resolved until get is called. Each get call asks
 * every provider for a value, in constructor order, and passes the values to newInstance, which
 * calls the MainPresenter constructor directly. The factory caches nothing, so whether two
 * presenters share a dependency depends on how each provider is scoped.
 */
package com.example.st.sudoku.ui.main;

import com.example.st.sudoku.ads.InitializeAdsUseCase;
import com.example.st.sudoku.data.prefs.SettingsPreferences;
import com.example.st.sudoku.utils.AdsHelper;
import com.example.st.sudoku.utils.InstallerStoreTypeProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.milatia.sudoku.shared.config.domain.usecase.GetDestroyAdOnCloseUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.InitDefaultConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  // Providers are held rather than values so that each get call resolves dependencies afresh. All
  // seven fields are final and set once in the constructor.
  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<InstallerStoreTypeProvider> installerStoreTypeProvider;

  private final Provider<AdsHelper> adsHelperProvider;

  private final Provider<InitializeAdsUseCase> adsInitializerProvider;

  private final Provider<InitDefaultConfigUseCase> initConfigDefaultsProvider;

  private final Provider<GetDestroyAdOnCloseUseCase> destroyAdOnCloseProvider;

  public MainPresenter_Factory(Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<InstallerStoreTypeProvider> installerStoreTypeProvider,
      Provider<AdsHelper> adsHelperProvider, Provider<InitializeAdsUseCase> adsInitializerProvider,
      Provider<InitDefaultConfigUseCase> initConfigDefaultsProvider,
      Provider<GetDestroyAdOnCloseUseCase> destroyAdOnCloseProvider) {
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.installerStoreTypeProvider = installerStoreTypeProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.adsInitializerProvider = adsInitializerProvider;
    this.initConfigDefaultsProvider = initConfigDefaultsProvider;
    this.destroyAdOnCloseProvider = destroyAdOnCloseProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are called left to right, matching the constructor's parameter order. If one
    // throws, the build stops and no presenter is returned.
    return newInstance(settingsPreferencesProvider.get(), firebaseAnalyticsProvider.get(), installerStoreTypeProvider.get(), adsHelperProvider.get(), adsInitializerProvider.get(), initConfigDefaultsProvider.get(), destroyAdOnCloseProvider.get());
  }

  // Static entry point for wiring. It only forwards to the constructor and adds no caching.
  public static MainPresenter_Factory create(
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<InstallerStoreTypeProvider> installerStoreTypeProvider,
      Provider<AdsHelper> adsHelperProvider, Provider<InitializeAdsUseCase> adsInitializerProvider,
      Provider<InitDefaultConfigUseCase> initConfigDefaultsProvider,
      Provider<GetDestroyAdOnCloseUseCase> destroyAdOnCloseProvider) {
    return new MainPresenter_Factory(settingsPreferencesProvider, firebaseAnalyticsProvider, installerStoreTypeProvider, adsHelperProvider, adsInitializerProvider, initConfigDefaultsProvider, destroyAdOnCloseProvider);
  }

  // Takes already-resolved values, so a caller holding plain objects can build a presenter without
  // providers. The argument order must match the MainPresenter constructor.
  public static MainPresenter newInstance(SettingsPreferences settingsPreferences,
      FirebaseAnalytics firebaseAnalytics, InstallerStoreTypeProvider installerStoreTypeProvider,
      AdsHelper adsHelper, InitializeAdsUseCase adsInitializer,
      InitDefaultConfigUseCase initConfigDefaults, GetDestroyAdOnCloseUseCase destroyAdOnClose) {
    return new MainPresenter(settingsPreferences, firebaseAnalytics, installerStoreTypeProvider, adsHelper, adsInitializer, initConfigDefaults, destroyAdOnClose);
  }
}
