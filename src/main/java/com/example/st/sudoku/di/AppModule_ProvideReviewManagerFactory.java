/*
 * Dagger factory for the ReviewManager built by AppModule.provideReviewManager. get() first
 * resolves a Context from its provider and then passes it, with the module, to the static
 * provideReviewManager, which is the single place the module is called. create builds the factory
 * without naming the constructor.
 */
package com.example.st.sudoku.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ReviewManager from AppModule, reading the Context from its provider on each get.
 */
public final class AppModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideReviewManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return provideReviewManager(module, contextProvider.get());
  }

  public static AppModule_ProvideReviewManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideReviewManagerFactory(module, contextProvider);
  }

  public static ReviewManager provideReviewManager(AppModule instance, Context context) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(context));
  }
}
