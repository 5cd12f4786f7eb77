/*
 * Creates AchievementStorage from an Android Context and an AchievementStorageCache through the
 * AchievementsModule companion method. Its cache input is the type the cache factory produces, and
 * its result is the type the service factory takes, which places this step between them in the
 * achievements chain.
 */
package com.example.st.sudoku.di.achievements;

import android.content.Context;

import com.bravelin.achivements.data.AchievementStorage;
import com.bravelin.achivements.data.storage.AchievementStorageCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsModule_Companion_ProvideAchievementStorageFactory implements Factory<AchievementStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<AchievementStorageCache> cacheProvider;

  public AchievementsModule_Companion_ProvideAchievementStorageFactory(
      Provider<Context> contextProvider, Provider<AchievementStorageCache> cacheProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AchievementStorage get() {
    // Context is resolved before the cache, matching the parameter order of
    // provideAchievementStorage, and both are fetched on every call.
    return provideAchievementStorage(contextProvider.get(), cacheProvider.get());
  }

  public static AchievementsModule_Companion_ProvideAchievementStorageFactory create(
      Provider<Context> contextProvider, Provider<AchievementStorageCache> cacheProvider) {
    return new AchievementsModule_Companion_ProvideAchievementStorageFactory(contextProvider, cacheProvider);
  }

  public static AchievementStorage provideAchievementStorage(Context context,
      AchievementStorageCache cache) {
    // Fails fast with a NullPointerException if the companion method yields null storage.
    return Preconditions.checkNotNullFromProvides(AchievementsModule.Companion.provideAchievementStorage(context, cache));
  }
}
