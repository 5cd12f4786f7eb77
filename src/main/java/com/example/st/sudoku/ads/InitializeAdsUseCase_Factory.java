/*
 * Supplies InitializeAdsUseCase objects for dependency injection. get() pulls an AdsInitializer
 * from the stored provider on each call and passes it to newInstance, so every call yields a new
 * use case. create and newInstance let a caller build the factory, or the use case itself, without
 * going through get().
 */
package com.example.st.sudoku.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new InitializeAdsUseCase over the AdsInitializer that the provider supplies.
 */
public final class InitializeAdsUseCase_Factory implements Factory<InitializeAdsUseCase> {
  private final Provider<AdsInitializer> adsInitializerProvider;

  public InitializeAdsUseCase_Factory(Provider<AdsInitializer> adsInitializerProvider) {
    this.adsInitializerProvider = adsInitializerProvider;
  }

  @Override
  public InitializeAdsUseCase get() {
    return newInstance(adsInitializerProvider.get());
  }

  public static InitializeAdsUseCase_Factory create(
      Provider<AdsInitializer> adsInitializerProvider) {
    return new InitializeAdsUseCase_Factory(adsInitializerProvider);
  }

  public static InitializeAdsUseCase newInstance(AdsInitializer adsInitializer) {
    return new InitializeAdsUseCase(adsInitializer);
  }
}
