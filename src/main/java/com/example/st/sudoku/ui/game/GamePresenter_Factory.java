/*
 * Builds GamePresenter instances from eight dependencies: the database, the game, statistic and
 * settings preferences, a Boolean connectivity stream, a game data helper, analytics and a rating
 * manager. The constructor or create stores one provider per dependency. Each get call then asks
 * every provider for a value and passes the values to GamePresenter's constructor in a fixed
 * order. newGamePresenter does the same from values that are already resolved.
 */
package com.example.st.sudoku.ui.game;

import com.example.st.sudoku.data.Db;
import com.example.st.sudoku.data.prefs.GamePreferences;
import com.example.st.sudoku.data.prefs.SettingsPreferences;
import com.example.st.sudoku.data.prefs.StatisticPreferences;
import com.example.st.sudoku.game.GameDataHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.st.rating.core.RatingManager;

/**
 * A {@link Factory} that creates new {@link GamePresenter} instances from the dependencies
 * supplied by its providers.
 */
public final class GamePresenter_Factory implements Factory<GamePresenter> {
  /**
   * Providers are stored instead of values, so every get call resolves its dependencies again;
   * whether that gives fresh or shared objects depends on each provider's scope.
   */
  private final Provider<Db> dbProvider;
  private final Provider<GamePreferences> gamePreferencesProvider;
  private final Provider<StatisticPreferences> statisticPreferencesProvider;
  private final Provider<SettingsPreferences> settingsPreferencesProvider;
  /**
   * The Observable is passed to the presenter as it comes and is not subscribed to here.
   */
  private final Provider<Observable<Boolean>> connectivityProvider;
  private final Provider<GameDataHelper> gameDataHelperProvider;
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  private final Provider<RatingManager> ratingManagerProvider;

  public GamePresenter_Factory(
      Provider<Db> dbProvider,
      Provider<GamePreferences> gamePreferencesProvider,
      Provider<StatisticPreferences> statisticPreferencesProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<Observable<Boolean>> connectivityProvider,
      Provider<GameDataHelper> gameDataHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RatingManager> ratingManagerProvider) {
    this.dbProvider = dbProvider;
    this.gamePreferencesProvider = gamePreferencesProvider;
    this.statisticPreferencesProvider = statisticPreferencesProvider;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    this.connectivityProvider = connectivityProvider;
    this.gameDataHelperProvider = gameDataHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.ratingManagerProvider = ratingManagerProvider;
  }

  @Override
  public GamePresenter get() {
    // The providers are asked in argument order, once each, so if one throws, the later providers
    // are never asked and no presenter is returned.
    return new GamePresenter(
        dbProvider.get(),
        gamePreferencesProvider.get(),
        statisticPreferencesProvider.get(),
        settingsPreferencesProvider.get(),
        connectivityProvider.get(),
        gameDataHelperProvider.get(),
        firebaseAnalyticsProvider.get(),
        ratingManagerProvider.get());
  }

  /**
   * Takes the same parameters as the constructor and returns a new factory on each call.
   */
  public static GamePresenter_Factory create(
      Provider<Db> dbProvider,
      Provider<GamePreferences> gamePreferencesProvider,
      Provider<StatisticPreferences> statisticPreferencesProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<Observable<Boolean>> connectivityProvider,
      Provider<GameDataHelper> gameDataHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RatingManager> ratingManagerProvider) {
    return new GamePresenter_Factory(
        dbProvider,
        gamePreferencesProvider,
        statisticPreferencesProvider,
        settingsPreferencesProvider,
        connectivityProvider,
        gameDataHelperProvider,
        firebaseAnalyticsProvider,
        ratingManagerProvider);
  }

  /**
   * Skips the providers and passes each argument through unchecked, in the same order that get
   * uses.
   */
  public static GamePresenter newGamePresenter(
      Db db,
      GamePreferences gamePreferences,
      StatisticPreferences statisticPreferences,
      SettingsPreferences settingsPreferences,
      Observable<Boolean> connectivity,
      GameDataHelper gameDataHelper,
      FirebaseAnalytics firebaseAnalytics,
      RatingManager ratingManager) {
    return new GamePresenter(
        db,
        gamePreferences,
        statisticPreferences,
        settingsPreferences,
        connectivity,
        gameDataHelper,
        firebaseAnalytics,
        ratingManager);
  }
}
