/*
 * Supplies GetAchievementsFeatureVisitedUseCase instances by taking an ApplicationPreferences from
 * the stored provider and passing it to the use case constructor. The public constructor and
 * create() only wrap a provider. newInstance() lets a caller that already holds the preferences
 * object build the use case without any provider.
 */
package com.bravelin.component.prefs.domain;

import com.bravelin.component.prefs.ApplicationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAchievementsFeatureVisitedUseCase_Factory implements Factory<GetAchievementsFeatureVisitedUseCase> {
  private final Provider<ApplicationPreferences> applicationPreferencesProvider;

  public GetAchievementsFeatureVisitedUseCase_Factory(
      Provider<ApplicationPreferences> applicationPreferencesProvider) {
    this.applicationPreferencesProvider = applicationPreferencesProvider;
  }

  @Override
  public GetAchievementsFeatureVisitedUseCase get() {
    // The provider is queried on each call. Whether separate use cases share one preferences
    // object therefore depends on how that provider is bound.
    return newInstance(applicationPreferencesProvider.get());
  }

  public static GetAchievementsFeatureVisitedUseCase_Factory create(
      Provider<ApplicationPreferences> applicationPreferencesProvider) {
    return new GetAchievementsFeatureVisitedUseCase_Factory(applicationPreferencesProvider);
  }

  /**
   * This path bypasses the provider entirely, so the caller decides which ApplicationPreferences
   * the use case reads from.
   */
  public static GetAchievementsFeatureVisitedUseCase newInstance(
      ApplicationPreferences applicationPreferences) {
    return new GetAchievementsFeatureVisitedUseCase(applicationPreferences);
  }
}
