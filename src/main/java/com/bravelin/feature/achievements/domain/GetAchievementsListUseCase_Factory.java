/*
 * Produces GetAchievementsListUseCase objects: get() resolves the service provider on every call
 * and passes the result to newInstance, create is a static form of the constructor, and
 * newInstance builds a use case from a service already at hand.
 */
package com.bravelin.feature.achievements.domain;

import com.bravelin.achivements.AchievementsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetAchievementsListUseCase; each get() builds a new use case over the
 * service from the provider.
 */
public final class GetAchievementsListUseCase_Factory implements Factory<GetAchievementsListUseCase> {
  private final Provider<AchievementsService> achievementsServiceProvider;

  public GetAchievementsListUseCase_Factory(
      Provider<AchievementsService> achievementsServiceProvider) {
    this.achievementsServiceProvider = achievementsServiceProvider;
  }

  @Override
  public GetAchievementsListUseCase get() {
    // A new use case each call; two of them share a service only if the provider returns the same
    // one.
    return newInstance(achievementsServiceProvider.get());
  }

  public static GetAchievementsListUseCase_Factory create(
      Provider<AchievementsService> achievementsServiceProvider) {
    return new GetAchievementsListUseCase_Factory(achievementsServiceProvider);
  }

  public static GetAchievementsListUseCase newInstance(AchievementsService achievementsService) {
    return new GetAchievementsListUseCase(achievementsService);
  }
}
