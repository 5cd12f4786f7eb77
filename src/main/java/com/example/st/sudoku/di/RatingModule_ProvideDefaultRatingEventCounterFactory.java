/*
 * Supplies a RatingEventCounter by passing the Context from its provider to RatingModule's
 * provideDefaultRatingEventCounter, through either get() or the static helper.
 */
package com.example.st.sudoku.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.st.rating.core.RatingEventCounter;

public final class RatingModule_ProvideDefaultRatingEventCounterFactory implements Factory<RatingEventCounter> {
  private final RatingModule module;

  private final Provider<Context> contextProvider;

  /**
   * The module instance is stored because its provide method is an instance method. The Context is
   * read lazily at get() time.
   */
  public RatingModule_ProvideDefaultRatingEventCounterFactory(RatingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RatingEventCounter get() {
    return provideDefaultRatingEventCounter(module, contextProvider.get());
  }

  public static RatingModule_ProvideDefaultRatingEventCounterFactory create(RatingModule module,
      Provider<Context> contextProvider) {
    return new RatingModule_ProvideDefaultRatingEventCounterFactory(module, contextProvider);
  }

  public static RatingEventCounter provideDefaultRatingEventCounter(RatingModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection sites never see a null counter.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultRatingEventCounter(context));
  }
}
