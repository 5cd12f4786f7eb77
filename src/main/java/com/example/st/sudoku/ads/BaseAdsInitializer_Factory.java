package com.example.st.sudoku.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new BaseAdsInitializer over the Context taken from the provider at call time.
 */
public final class BaseAdsInitializer_Factory implements Factory<BaseAdsInitializer> {
  private final Provider<Context> contextProvider;

  public BaseAdsInitializer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseAdsInitializer get() {
    // The Context is fetched per call and passed straight on, never kept by the factory.
    return newInstance(contextProvider.get());
  }

  public static BaseAdsInitializer_Factory create(Provider<Context> contextProvider) {
    return new BaseAdsInitializer_Factory(contextProvider);
  }

  /**
   * Static path for building an initializer from a Context without a provider; nothing is cached.
   */
  public static BaseAdsInitializer newInstance(Context context) {
    return new BaseAdsInitializer(context);
  }
}
