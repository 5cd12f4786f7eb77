/*
 * Builds AchievementsService from AchievementStorage by delegating to the AchievementsModule
 * companion method, consuming the type the storage factory produces. It keeps only the storage
 * provider, because the companion method needs no module object.
 */
package com.example.st.sudoku.di.achievements;

import com.bravelin.achivements.AchievementsService;
import com.bravelin.achivements.data.AchievementStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsModule_Companion_ProvideAchievementsServiceFactory implements Factory<AchievementsService> {
  private final Provider<AchievementStorage> storageProvider;

  public AchievementsModule_Companion_ProvideAchievementsServiceFactory(
      Provider<AchievementStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public AchievementsService get() {
    // Storage is requested on every get(), and the result is returned as is once it passes the
    // null check.
    return provideAchievementsService(storageProvider.get());
  }

  public static AchievementsModule_Companion_ProvideAchievementsServiceFactory create(
      Provider<AchievementStorage> storageProvider) {
    return new AchievementsModule_Companion_ProvideAchievementsServiceFactory(storageProvider);
  }

  public static AchievementsService provideAchievementsService(AchievementStorage storage) {
    // A null service from the companion method surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AchievementsModule.Companion.provideAchievementsService(storage));
  }
}
