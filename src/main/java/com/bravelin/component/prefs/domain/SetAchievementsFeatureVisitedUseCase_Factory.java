/*
 * Creates SetAchievementsFeatureVisitedUseCase objects for Dagger. get() resolves an
 * ApplicationPreferences through the held provider and hands it to newInstance, which calls the
 * use case constructor. It follows the same shape as the matching getter factory, so both use
 * cases receive their preferences through the same kind of provider.
 */
package com.bravelin.component.prefs.domain;

import com.bravelin.component.prefs.ApplicationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAchievementsFeatureVisitedUseCase_Factory implements Factory<SetAchievementsFeatureVisitedUseCase> {
  private final Provider<ApplicationPreferences> applicationPreferencesProvider;

  public SetAchievementsFeatureVisitedUseCase_Factory(
      Provider<ApplicationPreferences> applicationPreferencesProvider) {
    this.applicationPreferencesProvider = applicationPreferencesProvider;
  }

  @Override
  public SetAchievementsFeatureVisitedUseCase get() {
    // A fresh use case is built on every call, while the preferences instance it receives is
    // whatever the provider returns at that moment.
    return newInstance(applicationPreferencesProvider.get());
  }

  public static SetAchievementsFeatureVisitedUseCase_Factory create(
      Provider<ApplicationPreferences> applicationPreferencesProvider) {
    return new SetAchievementsFeatureVisitedUseCase_Factory(applicationPreferencesProvider);
  }

  /**
   * This is a static path that takes the dependency directly, for callers that construct the use
   * case outside the provider chain.
   */
  public static SetAchievementsFeatureVisitedUseCase newInstance(
      ApplicationPreferences applicationPreferences) {
    return new SetAchievementsFeatureVisitedUseCase(applicationPreferences);
  }
}
