/*
 * Builds StartPresenter objects for Dagger from eleven providers: the game data helper, the
 * database, game and source preferences, analytics, the Android AssetManager, the ads helper, and
 * several config and preference use cases. The constructor and create only keep the providers.
 * Each get call resolves all eleven in constructor order and hands them to newInstance, which
 * calls the StartPresenter constructor. Nothing is cached, so every get yields a new presenter,
 * while sharing of dependencies depends on how each provider is scoped.
 */
package com.example.st.sudoku.ui.start;

import android.content.res.AssetManager;

import com.example.st.sudoku.data.Db;
import com.example.st.sudoku.data.prefs.GamePreferences;
import com.example.st.sudoku.data.prefs.SourcePreferences;
import com.example.st.sudoku.game.GameDataHelper;
import com.example.st.sudoku.utils.AdsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.milatia.sudoku.shared.config.domain.usecase.GetAdEnabledUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetGameStartToAdUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.InitDefaultConfigUseCase;
import com.bravelin.component.prefs.domain.GetAchievementsFeatureVisitedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartPresenter_Factory implements Factory<StartPresenter> {
  // Eleven final provider fields, one per StartPresenter constructor parameter, are set once and
  // read on every get call.
  private final Provider<GameDataHelper> gameDataHelperProvider;

  private final Provider<Db> dbProvider;

  private final Provider<GamePreferences> gamePreferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SourcePreferences> sourcePreferencesProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<AdsHelper> adsHelperProvider;

  private final Provider<GetAdEnabledUseCase> getAdEnabledProvider;

  private final Provider<GetAchievementsFeatureVisitedUseCase> getAchievementsFeatureVisitedProvider;

  private final Provider<GetGameStartToAdUseCase> gameStartToAdProvider;

  private final Provider<InitDefaultConfigUseCase> initConfigDefaultsProvider;

  public StartPresenter_Factory(Provider<GameDataHelper> gameDataHelperProvider,
      Provider<Db> dbProvider, Provider<GamePreferences> gamePreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SourcePreferences> sourcePreferencesProvider,
      Provider<AssetManager> assetManagerProvider, Provider<AdsHelper> adsHelperProvider,
      Provider<GetAdEnabledUseCase> getAdEnabledProvider,
      Provider<GetAchievementsFeatureVisitedUseCase> getAchievementsFeatureVisitedProvider,
      Provider<GetGameStartToAdUseCase> gameStartToAdProvider,
      Provider<InitDefaultConfigUseCase> initConfigDefaultsProvider) {
    this.gameDataHelperProvider = gameDataHelperProvider;
    this.dbProvider = dbProvider;
    this.gamePreferencesProvider = gamePreferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.sourcePreferencesProvider = sourcePreferencesProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.getAdEnabledProvider = getAdEnabledProvider;
    this.getAchievementsFeatureVisitedProvider = getAchievementsFeatureVisitedProvider;
    this.gameStartToAdProvider = gameStartToAdProvider;
    this.initConfigDefaultsProvider = initConfigDefaultsProvider;
  }

  @Override
  public StartPresenter get() {
    // All eleven parameter types differ, so a swapped argument here fails to compile rather than
    // passing the wrong dependency. Providers run left to right, and an exception from any one
    // means no presenter is built.
    return newInstance(gameDataHelperProvider.get(), dbProvider.get(), gamePreferencesProvider.get(), firebaseAnalyticsProvider.get(), sourcePreferencesProvider.get(), assetManagerProvider.get(), adsHelperProvider.get(), getAdEnabledProvider.get(), getAchievementsFeatureVisitedProvider.get(), gameStartToAdProvider.get(), initConfigDefaultsProvider.get());
  }

  // Static wiring entry point that only forwards to the constructor.
  public static StartPresenter_Factory create(Provider<GameDataHelper> gameDataHelperProvider,
      Provider<Db> dbProvider, Provider<GamePreferences> gamePreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SourcePreferences> sourcePreferencesProvider,
      Provider<AssetManager> assetManagerProvider, Provider<AdsHelper> adsHelperProvider,
      Provider<GetAdEnabledUseCase> getAdEnabledProvider,
      Provider<GetAchievementsFeatureVisitedUseCase> getAchievementsFeatureVisitedProvider,
      Provider<GetGameStartToAdUseCase> gameStartToAdProvider,
      Provider<InitDefaultConfigUseCase> initConfigDefaultsProvider) {
    return new StartPresenter_Factory(gameDataHelperProvider, dbProvider, gamePreferencesProvider, firebaseAnalyticsProvider, sourcePreferencesProvider, assetManagerProvider, adsHelperProvider, getAdEnabledProvider, getAchievementsFeatureVisitedProvider, gameStartToAdProvider, initConfigDefaultsProvider);
  }

  // Builds a presenter from already-resolved values without touching providers. Its parameter list
  // must stay in step with StartPresenter's constructor, which it calls directly.
  public static StartPresenter newInstance(GameDataHelper gameDataHelper, Db db,
      GamePreferences gamePreferences, FirebaseAnalytics firebaseAnalytics,
      SourcePreferences sourcePreferences, AssetManager assetManager, AdsHelper adsHelper,
      GetAdEnabledUseCase getAdEnabled,
      GetAchievementsFeatureVisitedUseCase getAchievementsFeatureVisited,
      GetGameStartToAdUseCase gameStartToAd, InitDefaultConfigUseCase initConfigDefaults) {
    return new StartPresenter(gameDataHelper, db, gamePreferences, firebaseAnalytics, sourcePreferences, assetManager, adsHelper, getAdEnabled, getAchievementsFeatureVisited, gameStartToAd, initConfigDefaults);
  }
}
