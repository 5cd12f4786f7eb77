/*
 * Produces RatingManager from a RatingPreferences and a GameCountRatingCase, each taken from its
 * own provider, by delegating to RatingModule. Its input types are exactly the outputs of the
 * preferences and game-count factories in this package, which places this step last in the rating
 * chain.
 */
package com.example.st.sudoku.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.st.rating.cases.gamecount.GameCountRatingCase;
import ru.st.rating.core.RatingManager;
import ru.st.rating.core.RatingPreferences;

public final class RatingModule_ProvideRatingManagerFactory implements Factory<RatingManager> {
  private final RatingModule module;

  private final Provider<RatingPreferences> ratingPreferencesProvider;

  private final Provider<GameCountRatingCase> gameCountRatingCaseProvider;

  public RatingModule_ProvideRatingManagerFactory(RatingModule module,
      Provider<RatingPreferences> ratingPreferencesProvider,
      Provider<GameCountRatingCase> gameCountRatingCaseProvider) {
    // The module object is kept because provideRatingManager is an instance method, so this
    // factory cannot work without a RatingModule.
    this.module = module;
    this.ratingPreferencesProvider = ratingPreferencesProvider;
    this.gameCountRatingCaseProvider = gameCountRatingCaseProvider;
  }

  @Override
  public RatingManager get() {
    // Both inputs are fetched on each call, preferences first and then the rating case, and this
    // factory keeps no reference to what it returns.
    return provideRatingManager(module, ratingPreferencesProvider.get(), gameCountRatingCaseProvider.get());
  }

  public static RatingModule_ProvideRatingManagerFactory create(RatingModule module,
      Provider<RatingPreferences> ratingPreferencesProvider,
      Provider<GameCountRatingCase> gameCountRatingCaseProvider) {
    return new RatingModule_ProvideRatingManagerFactory(module, ratingPreferencesProvider, gameCountRatingCaseProvider);
  }

  public static RatingManager provideRatingManager(RatingModule instance,
      RatingPreferences ratingPreferences, GameCountRatingCase gameCountRatingCase) {
    // A null manager from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingManager(ratingPreferences, gameCountRatingCase));
  }
}
