/*
 * Builds GameViewModel instances from two values known only when the screen is created, an initial
 * Difficulty and a SavedStateHandle, plus eighteen dependencies held as providers. The providers
 * are stored at construction, and each is queried only when get runs, so every view model receives
 * whatever the providers return at that moment. get forwards everything to the static newInstance,
 * the only place here that calls the GameViewModel constructor. GameViewModel_Factory_Impl wraps
 * this class to expose it through GameViewModel.Factory.
 */
package com.example.st.sudoku.ui.game;

import androidx.lifecycle.SavedStateHandle;

import com.example.st.sudoku.data.Db;
import com.example.st.sudoku.data.prefs.GamePreferences;
import com.example.st.sudoku.data.prefs.SettingsPreferences;
import com.example.st.sudoku.domain.settings.GetGameShowTimerUseCase;
import com.example.st.sudoku.game.GameDataHelper;
import com.example.st.sudoku.utils.AdsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.milatia.sudoku.shared.config.domain.usecase.GetAdBannerTypeUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetAdEnabledUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetAdNativeBannerRefreshRateUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetBannerAdPlacementUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetDestroyAdOnCloseUseCase;
import com.milatia.sudoku.shared.gamecore.data.datasource.StatisticDataSource;
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty;
import com.milatia.sudoku.shared.gamecore.domain.usecase.GetGameTimeUseCase;
import com.milatia.sudoku.shared.gamecore.domain.usecase.SetGameTimeUseCase;
import com.bravelin.achivements.AchievementsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.st.rating.core.RatingManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameViewModel_Factory {
  // Eighteen provider fields follow, one for each GameViewModel dependency after the two runtime
  // values. None is read until get is called, so building this factory builds no dependency.
  private final Provider<Db> dbProvider;

  private final Provider<GamePreferences> gamePreferencesProvider;

  private final Provider<StatisticDataSource> statisticPreferencesProvider;

  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  // This provider yields an RxJava Observable of Boolean values, and the stream itself, not a
  // single reading, is what reaches the view model.
  private final Provider<Observable<Boolean>> connectivityProvider;

  private final Provider<GameDataHelper> gameDataHelperProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<RatingManager> ratingManagerProvider;

  private final Provider<AdsHelper> adsHelperProvider;

  private final Provider<GetAdEnabledUseCase> getAdEnabledProvider;

  private final Provider<GetBannerAdPlacementUseCase> getBannerAdPlacementProvider;

  private final Provider<GetAdBannerTypeUseCase> getAdBannerTypeProvider;

  private final Provider<GetAdNativeBannerRefreshRateUseCase> getAdNativeBannerRefreshRateProvider;

  private final Provider<GetDestroyAdOnCloseUseCase> destroyAdOnCloseProvider;

  private final Provider<AchievementsService> achievementsServiceProvider;

  private final Provider<GetGameTimeUseCase> getGameTimeUseCaseProvider;

  private final Provider<SetGameTimeUseCase> setGameTimeUseCaseProvider;

  private final Provider<GetGameShowTimerUseCase> getShowTimeUseCaseProvider;

  // Stores the providers without null checks. A null provider only fails later, with a
  // NullPointerException when get calls it.
  public GameViewModel_Factory(Provider<Db> dbProvider,
      Provider<GamePreferences> gamePreferencesProvider,
      Provider<StatisticDataSource> statisticPreferencesProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<Observable<Boolean>> connectivityProvider,
      Provider<GameDataHelper> gameDataHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RatingManager> ratingManagerProvider, Provider<AdsHelper> adsHelperProvider,
      Provider<GetAdEnabledUseCase> getAdEnabledProvider,
      Provider<GetBannerAdPlacementUseCase> getBannerAdPlacementProvider,
      Provider<GetAdBannerTypeUseCase> getAdBannerTypeProvider,
      Provider<GetAdNativeBannerRefreshRateUseCase> getAdNativeBannerRefreshRateProvider,
      Provider<GetDestroyAdOnCloseUseCase> destroyAdOnCloseProvider,
      Provider<AchievementsService> achievementsServiceProvider,
      Provider<GetGameTimeUseCase> getGameTimeUseCaseProvider,
      Provider<SetGameTimeUseCase> setGameTimeUseCaseProvider,
      Provider<GetGameShowTimerUseCase> getShowTimeUseCaseProvider) {
    this.dbProvider = dbProvider;
    this.gamePreferencesProvider = gamePreferencesProvider;
    this.statisticPreferencesProvider = statisticPreferencesProvider;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    this.connectivityProvider = connectivityProvider;
    this.gameDataHelperProvider = gameDataHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.getAdEnabledProvider = getAdEnabledProvider;
    this.getBannerAdPlacementProvider = getBannerAdPlacementProvider;
    this.getAdBannerTypeProvider = getAdBannerTypeProvider;
    this.getAdNativeBannerRefreshRateProvider = getAdNativeBannerRefreshRateProvider;
    this.destroyAdOnCloseProvider = destroyAdOnCloseProvider;
    this.achievementsServiceProvider = achievementsServiceProvider;
    this.getGameTimeUseCaseProvider = getGameTimeUseCaseProvider;
    this.setGameTimeUseCaseProvider = setGameTimeUseCaseProvider;
    this.getShowTimeUseCaseProvider = getShowTimeUseCaseProvider;
  }

  // Resolves the providers left to right in parameter order, since Java evaluates call arguments
  // in that order. If any provider throws, the later ones are not queried and no view model is
  // built. Whether two calls share dependency objects depends on how each provider is scoped, not
  // on this method.
  public GameViewModel get(Difficulty initialDifficulty, SavedStateHandle savedStateHandle) {
    return newInstance(initialDifficulty, savedStateHandle, dbProvider.get(), gamePreferencesProvider.get(), statisticPreferencesProvider.get(), settingsPreferencesProvider.get(), connectivityProvider.get(), gameDataHelperProvider.get(), firebaseAnalyticsProvider.get(), ratingManagerProvider.get(), adsHelperProvider.get(), getAdEnabledProvider.get(), getBannerAdPlacementProvider.get(), getAdBannerTypeProvider.get(), getAdNativeBannerRefreshRateProvider.get(), destroyAdOnCloseProvider.get(), achievementsServiceProvider.get(), getGameTimeUseCaseProvider.get(), setGameTimeUseCaseProvider.get(), getShowTimeUseCaseProvider.get());
  }

  // Adds nothing beyond the constructor call. All eighteen parameter types differ, so arguments
  // passed in the wrong order would fail to compile rather than be silently swapped.
  public static GameViewModel_Factory create(Provider<Db> dbProvider,
      Provider<GamePreferences> gamePreferencesProvider,
      Provider<StatisticDataSource> statisticPreferencesProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<Observable<Boolean>> connectivityProvider,
      Provider<GameDataHelper> gameDataHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RatingManager> ratingManagerProvider, Provider<AdsHelper> adsHelperProvider,
      Provider<GetAdEnabledUseCase> getAdEnabledProvider,
      Provider<GetBannerAdPlacementUseCase> getBannerAdPlacementProvider,
      Provider<GetAdBannerTypeUseCase> getAdBannerTypeProvider,
      Provider<GetAdNativeBannerRefreshRateUseCase> getAdNativeBannerRefreshRateProvider,
      Provider<GetDestroyAdOnCloseUseCase> destroyAdOnCloseProvider,
      Provider<AchievementsService> achievementsServiceProvider,
      Provider<GetGameTimeUseCase> getGameTimeUseCaseProvider,
      Provider<SetGameTimeUseCase> setGameTimeUseCaseProvider,
      Provider<GetGameShowTimerUseCase> getShowTimeUseCaseProvider) {
    return new GameViewModel_Factory(dbProvider, gamePreferencesProvider, statisticPreferencesProvider, settingsPreferencesProvider, connectivityProvider, gameDataHelperProvider, firebaseAnalyticsProvider, ratingManagerProvider, adsHelperProvider, getAdEnabledProvider, getBannerAdPlacementProvider, getAdBannerTypeProvider, getAdNativeBannerRefreshRateProvider, destroyAdOnCloseProvider, achievementsServiceProvider, getGameTimeUseCaseProvider, setGameTimeUseCaseProvider, getShowTimeUseCaseProvider);
  }

  // Takes ready-made values rather than providers, so a view model can be built without any
  // Provider. Every parameter after savedStateHandle lines up one to one with a provider field.
  public static GameViewModel newInstance(Difficulty initialDifficulty,
      SavedStateHandle savedStateHandle, Db db, GamePreferences gamePreferences,
      StatisticDataSource statisticPreferences, SettingsPreferences settingsPreferences,
      Observable<Boolean> connectivity, GameDataHelper gameDataHelper,
      FirebaseAnalytics firebaseAnalytics, RatingManager ratingManager, AdsHelper adsHelper,
      GetAdEnabledUseCase getAdEnabled, GetBannerAdPlacementUseCase getBannerAdPlacement,
      GetAdBannerTypeUseCase getAdBannerType,
      GetAdNativeBannerRefreshRateUseCase getAdNativeBannerRefreshRate,
      GetDestroyAdOnCloseUseCase destroyAdOnClose, AchievementsService achievementsService,
      GetGameTimeUseCase getGameTimeUseCase, SetGameTimeUseCase setGameTimeUseCase,
      GetGameShowTimerUseCase getShowTimeUseCase) {
    // Argument order must match the GameViewModel constructor: the two runtime values come first,
    // then the eighteen resolved dependencies.
    return new GameViewModel(initialDifficulty, savedStateHandle, db, gamePreferences, statisticPreferences, settingsPreferences, connectivity, gameDataHelper, firebaseAnalytics, ratingManager, adsHelper, getAdEnabled, getBannerAdPlacement, getAdBannerType, getAdNativeBannerRefreshRate, destroyAdOnClose, achievementsService, getGameTimeUseCase, setGameTimeUseCase, getShowTimeUseCase);
  }
}
