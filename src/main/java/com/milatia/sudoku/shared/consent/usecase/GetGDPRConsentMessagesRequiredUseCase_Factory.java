/*
 * Produces GetGDPRConsentMessagesRequiredUseCase instances by resolving a ConsentManager from its
 * provider on each get() call and passing it to the use case constructor. create() wraps the
 * constructor. newInstance() accepts a ConsentManager directly instead of going through a
 * provider.
 */
package com.milatia.sudoku.shared.consent.usecase;

import com.milatia.sudoku.component.consent.ConsentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGDPRConsentMessagesRequiredUseCase_Factory implements Factory<GetGDPRConsentMessagesRequiredUseCase> {
  private final Provider<ConsentManager> consentManagerProvider;

  public GetGDPRConsentMessagesRequiredUseCase_Factory(
      Provider<ConsentManager> consentManagerProvider) {
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public GetGDPRConsentMessagesRequiredUseCase get() {
    // The ConsentManager lookup is deferred until this point, so building the factory does not
    // require a ConsentManager to exist yet.
    return newInstance(consentManagerProvider.get());
  }

  public static GetGDPRConsentMessagesRequiredUseCase_Factory create(
      Provider<ConsentManager> consentManagerProvider) {
    return new GetGDPRConsentMessagesRequiredUseCase_Factory(consentManagerProvider);
  }

  public static GetGDPRConsentMessagesRequiredUseCase newInstance(
      ConsentManager consentManager) {
    // Each call yields a distinct use case object around the given ConsentManager.
    return new GetGDPRConsentMessagesRequiredUseCase(consentManager);
  }
}
