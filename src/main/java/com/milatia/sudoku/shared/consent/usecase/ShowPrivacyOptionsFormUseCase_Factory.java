/*
 * Builds ShowPrivacyOptionsFormUseCase objects around a ConsentManager. get() pulls the manager
 * from the held provider and forwards it to newInstance. The factory keeps no other state, so it
 * can be called repeatedly.
 */
package com.milatia.sudoku.shared.consent.usecase;

import com.milatia.sudoku.component.consent.ConsentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPrivacyOptionsFormUseCase_Factory implements Factory<ShowPrivacyOptionsFormUseCase> {
  private final Provider<ConsentManager> consentManagerProvider;

  public ShowPrivacyOptionsFormUseCase_Factory(Provider<ConsentManager> consentManagerProvider) {
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public ShowPrivacyOptionsFormUseCase get() {
    // Every call creates a new use case, and the ConsentManager it wraps comes from the provider
    // at call time.
    return newInstance(consentManagerProvider.get());
  }

  public static ShowPrivacyOptionsFormUseCase_Factory create(
      Provider<ConsentManager> consentManagerProvider) {
    return new ShowPrivacyOptionsFormUseCase_Factory(consentManagerProvider);
  }

  /**
   * This lets code that already holds a ConsentManager construct the use case without a provider.
   */
  public static ShowPrivacyOptionsFormUseCase newInstance(ConsentManager consentManager) {
    return new ShowPrivacyOptionsFormUseCase(consentManager);
  }
}
