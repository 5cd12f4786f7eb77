/*
 * Supplies a ConsentManager by calling provideConsentManager on MainActivityModule's Companion
 * object with the application Context and an AppActivityProvider. That method sits on the
 * companion, so no module instance is held. The factory keeps only the two providers and resolves
 * both each time get() runs.
 */
package com.example.st.sudoku.di;

import android.content.Context;

import com.example.st.sudoku.ui.main.AppActivityProvider;
import com.milatia.sudoku.component.consent.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_Companion_ProvideConsentManagerFactory implements Factory<ConsentManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppActivityProvider> activityProvider;

  public MainActivityModule_Companion_ProvideConsentManagerFactory(
      Provider<Context> applicationContextProvider,
      Provider<AppActivityProvider> activityProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConsentManager get() {
    // The providers are resolved in argument order, application Context first. No ConsentManager
    // is cached, so each call yields whatever the companion method returns.
    return provideConsentManager(applicationContextProvider.get(), activityProvider.get());
  }

  public static MainActivityModule_Companion_ProvideConsentManagerFactory create(
      Provider<Context> applicationContextProvider,
      Provider<AppActivityProvider> activityProvider) {
    return new MainActivityModule_Companion_ProvideConsentManagerFactory(applicationContextProvider, activityProvider);
  }

  public static ConsentManager provideConsentManager(Context applicationContext,
      AppActivityProvider activityProvider) {
    // A null from the companion method is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.Companion.provideConsentManager(applicationContext, activityProvider));
  }
}
