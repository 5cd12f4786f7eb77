/*
 * Supplies AchievementsDataProvider, which needs no inputs, so the factory is stateless and
 * create() hands out one shared instance.
 */
package com.example.st.sudoku.di.achievements;

import com.bravelin.achivements.data.models.AchievementsDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsModule_Companion_ProvideAchievementsDataProviderFactory implements Factory<AchievementsDataProvider> {
  @Override
  public AchievementsDataProvider get() {
    // Sharing the factory does not share the result, because each get() calls the companion method
    // again.
    return provideAchievementsDataProvider();
  }

  public static AchievementsModule_Companion_ProvideAchievementsDataProviderFactory create() {
    // The JVM initializes InstanceHolder only on first access, which gives lazy, thread-safe
    // creation of the single factory without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static AchievementsDataProvider provideAchievementsDataProvider() {
    return Preconditions.checkNotNullFromProvides(AchievementsModule.Companion.provideAchievementsDataProvider());
  }

  private static final class InstanceHolder {
    private static final AchievementsModule_Companion_ProvideAchievementsDataProviderFactory INSTANCE = new AchievementsModule_Companion_ProvideAchievementsDataProviderFactory();
  }
}
