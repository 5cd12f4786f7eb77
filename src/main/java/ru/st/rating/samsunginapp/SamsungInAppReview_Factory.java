/*
 * Dagger factory for SamsungInAppReview. The constructor and create only store the Context
 * provider. Each get() resolves a Context and builds through the static newInstance, which also
 * serves callers that already hold a Context.
 */
package ru.st.rating.samsunginapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SamsungInAppReview over the application Context from the provider.
 */
public final class SamsungInAppReview_Factory implements Factory<SamsungInAppReview> {
  /**
   * Named for the application Context, yet any Context the provider returns is passed through
   * unchanged.
   */
  private final Provider<Context> applicationContextProvider;

  public SamsungInAppReview_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SamsungInAppReview get() {
    return newInstance(applicationContextProvider.get());
  }

  public static SamsungInAppReview_Factory create(Provider<Context> applicationContextProvider) {
    return new SamsungInAppReview_Factory(applicationContextProvider);
  }

  public static SamsungInAppReview newInstance(Context applicationContext) {
    return new SamsungInAppReview(applicationContext);
  }
}
