/*
 * Builds AdsHelper instances for Dagger. get() asks the stored provider for an AppActivityProvider
 * on each call and passes it through newInstance to the AdsHelper constructor. Callers that
 * already hold the value can call newInstance directly.
 */
package com.example.st.sudoku.utils;

import com.example.st.sudoku.ui.main.AppActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsHelper_Factory implements Factory<AdsHelper> {
  private final Provider<AppActivityProvider> activityProvider;

  public AdsHelper_Factory(Provider<AppActivityProvider> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AdsHelper get() {
    return newInstance(activityProvider.get());
  }

  public static AdsHelper_Factory create(Provider<AppActivityProvider> activityProvider) {
    return new AdsHelper_Factory(activityProvider);
  }

  public static AdsHelper newInstance(AppActivityProvider activityProvider) {
    return new AdsHelper(activityProvider);
  }
}
