/*
 * Fills the four injected fields of a WeekendPushAlarmReceiver for Dagger. The constructor, or
 * create, stores one provider per dependency. injectMembers then asks each provider for a value
 * and hands it to the matching static setter, which writes straight to the receiver's field. The
 * static setters can also be used alone to set a single field. Values are taken from the providers
 * when injection runs, not when the injector is built.
 */
package com.example.st.sudoku.utils;

import com.example.st.sudoku.data.Db;
import com.example.st.sudoku.data.prefs.GamePreferences;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravelin.component.prefs.ApplicationPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekendPushAlarmReceiver_MembersInjector implements MembersInjector<WeekendPushAlarmReceiver> {
  private final Provider<ApplicationPreferences> applicationPreferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Db> dbProvider;

  private final Provider<GamePreferences> gamePreferencesProvider;

  public WeekendPushAlarmReceiver_MembersInjector(Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Db> dbProvider,
      Provider<GamePreferences> gamePreferencesProvider) {
    this.applicationPreferencesProvider = applicationPreferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.dbProvider = dbProvider;
    this.gamePreferencesProvider = gamePreferencesProvider;
  }

  public static MembersInjector<WeekendPushAlarmReceiver> create(
      Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Db> dbProvider,
      Provider<GamePreferences> gamePreferencesProvider) {
    return new WeekendPushAlarmReceiver_MembersInjector(applicationPreferencesProvider, firebaseAnalyticsProvider, dbProvider, gamePreferencesProvider);
  }

  @Override
  public void injectMembers(WeekendPushAlarmReceiver instance) {
    injectApplicationPreferences(instance, applicationPreferencesProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectDb(instance, dbProvider.get());
    injectGamePreferences(instance, gamePreferencesProvider.get());
  }

  public static void injectApplicationPreferences(WeekendPushAlarmReceiver instance,
      ApplicationPreferences applicationPreferences) {
    // Assigns the field directly, so the field must be reachable from this package. No null check
    // is made, so whatever the provider returned is stored as is.
    instance.applicationPreferences = applicationPreferences;
  }

  public static void injectFirebaseAnalytics(WeekendPushAlarmReceiver instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectDb(WeekendPushAlarmReceiver instance, Db db) {
    // Only the reference is assigned here. The database is not opened or checked.
    instance.db = db;
  }

  public static void injectGamePreferences(WeekendPushAlarmReceiver instance,
      GamePreferences gamePreferences) {
    instance.gamePreferences = gamePreferences;
  }
}
