/*
 * Turns an AchievementsDataProvider into an AchievementStorageCache by calling the static
 * companion method on AchievementsModule, so it stores only the input provider and no module
 * instance. Its output is the cache type that the storage factory in this package consumes.
 */
package com.example.st.sudoku.di.achievements;

import com.bravelin.achivements.data.models.AchievementsDataProvider;
import com.bravelin.achivements.data.storage.AchievementStorageCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsModule_Companion_ProvideAchievementStorageCacheFactory implements Factory<AchievementStorageCache> {
  private final Provider<AchievementsDataProvider> providerProvider;

  public AchievementsModule_Companion_ProvideAchievementStorageCacheFactory(
      Provider<AchievementsDataProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public AchievementStorageCache get() {
    // The data provider is fetched anew on each get(), and this factory returns whatever the
    // companion method builds each time, with no caching.
    return provideAchievementStorageCache(providerProvider.get());
  }

  public static AchievementsModule_Companion_ProvideAchievementStorageCacheFactory create(
      Provider<AchievementsDataProvider> providerProvider) {
    return new AchievementsModule_Companion_ProvideAchievementStorageCacheFactory(providerProvider);
  }

  public static AchievementStorageCache provideAchievementStorageCache(
      AchievementsDataProvider provider) {
    // A null from the companion method raises a NullPointerException instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(AchievementsModule.Companion.provideAchievementStorageCache(provider));
  }
}
