/*
 * Builds GameCountRatingCase by resolving a GetGameFinishToRateUseCase and a RatingEventCounter
 * from their providers and passing both to RatingModule. The instance get() and the static
 * provideGameCountRatingCase share one route; the static method takes arguments that are already
 * resolved. Nothing is memoized here, so each get() yields whatever the module method returns for
 * that call.
 */
package com.example.st.sudoku.di;

import com.milatia.sudoku.shared.config.domain.usecase.GetGameFinishToRateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.st.rating.cases.gamecount.GameCountRatingCase;
import ru.st.rating.core.RatingEventCounter;

public final class RatingModule_ProvideGameCountRatingCaseFactory implements Factory<GameCountRatingCase> {
  private final RatingModule module;

  private final Provider<GetGameFinishToRateUseCase> finishToRateUseCaseProvider;

  private final Provider<RatingEventCounter> ratingEventCounterProvider;

  public RatingModule_ProvideGameCountRatingCaseFactory(RatingModule module,
      Provider<GetGameFinishToRateUseCase> finishToRateUseCaseProvider,
      Provider<RatingEventCounter> ratingEventCounterProvider) {
    this.module = module;
    this.finishToRateUseCaseProvider = finishToRateUseCaseProvider;
    this.ratingEventCounterProvider = ratingEventCounterProvider;
  }

  @Override
  public GameCountRatingCase get() {
    // The providers are resolved in argument order, the use case before the counter, and both are
    // resolved again on every call.
    return provideGameCountRatingCase(module, finishToRateUseCaseProvider.get(), ratingEventCounterProvider.get());
  }

  public static RatingModule_ProvideGameCountRatingCaseFactory create(RatingModule module,
      Provider<GetGameFinishToRateUseCase> finishToRateUseCaseProvider,
      Provider<RatingEventCounter> ratingEventCounterProvider) {
    return new RatingModule_ProvideGameCountRatingCaseFactory(module, finishToRateUseCaseProvider, ratingEventCounterProvider);
  }

  public static GameCountRatingCase provideGameCountRatingCase(RatingModule instance,
      GetGameFinishToRateUseCase finishToRateUseCase, RatingEventCounter ratingEventCounter) {
    // A null from the module method becomes a NullPointerException here instead of a null injected
    // further down the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGameCountRatingCase(finishToRateUseCase, ratingEventCounter));
  }
}
