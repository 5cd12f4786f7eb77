/*
 * Wraps two providers so an injector can produce AchievementsViewModel instances on demand. get()
 * resolves both providers at the moment of the call and passes the results to newInstance, the
 * only caller of the constructor; create is a static form of the constructor, and newInstance lets
 * code already holding both use cases bypass the providers.
 */
package com.bravelin.feature.achievements;

import com.bravelin.component.prefs.domain.SetAchievementsFeatureVisitedUseCase;
import com.bravelin.feature.achievements.domain.GetAchievementsListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AchievementsViewModel; the argument order follows its constructor.
 */
public final class AchievementsViewModel_Factory implements Factory<AchievementsViewModel> {
  private final Provider<GetAchievementsListUseCase> getAchievementsProvider;

  private final Provider<SetAchievementsFeatureVisitedUseCase> setAchievementsFeatureVisitedProvider;

  public AchievementsViewModel_Factory(
      Provider<GetAchievementsListUseCase> getAchievementsProvider,
      Provider<SetAchievementsFeatureVisitedUseCase> setAchievementsFeatureVisitedProvider) {
    this.getAchievementsProvider = getAchievementsProvider;
    this.setAchievementsFeatureVisitedProvider = setAchievementsFeatureVisitedProvider;
  }

  @Override
  public AchievementsViewModel get() {
    // Providers are queried on every call rather than once, so whether view models share use cases
    // depends on what each provider returns.
    return newInstance(getAchievementsProvider.get(), setAchievementsFeatureVisitedProvider.get());
  }

  public static AchievementsViewModel_Factory create(
      Provider<GetAchievementsListUseCase> getAchievementsProvider,
      Provider<SetAchievementsFeatureVisitedUseCase> setAchievementsFeatureVisitedProvider) {
    return new AchievementsViewModel_Factory(getAchievementsProvider, setAchievementsFeatureVisitedProvider);
  }

  public static AchievementsViewModel newInstance(GetAchievementsListUseCase getAchievements,
      SetAchievementsFeatureVisitedUseCase setAchievementsFeatureVisited) {
    return new AchievementsViewModel(getAchievements, setAchievementsFeatureVisited);
  }
}
