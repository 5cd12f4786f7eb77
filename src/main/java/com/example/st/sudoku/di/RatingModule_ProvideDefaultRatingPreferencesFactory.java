/*
 * Supplies RatingPreferences by pulling an Android Context from its provider and passing it to the
 * RatingModule instance method that builds the preferences. Both get() and the static helper
 * follow this same null-checked path.
 */
package com.example.st.sudoku.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.st.rating.core.RatingPreferences;

public final class RatingModule_ProvideDefaultRatingPreferencesFactory implements Factory<RatingPreferences> {
  private final RatingModule module;

  private final Provider<Context> contextProvider;

  public RatingModule_ProvideDefaultRatingPreferencesFactory(RatingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RatingPreferences get() {
    // A fresh Context is requested on every get(), and this factory caches nothing, so each call
    // goes back to the module.
    return provideDefaultRatingPreferences(module, contextProvider.get());
  }

  public static RatingModule_ProvideDefaultRatingPreferencesFactory create(RatingModule module,
      Provider<Context> contextProvider) {
    return new RatingModule_ProvideDefaultRatingPreferencesFactory(module, contextProvider);
  }

  public static RatingPreferences provideDefaultRatingPreferences(RatingModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultRatingPreferences(context));
  }
}
