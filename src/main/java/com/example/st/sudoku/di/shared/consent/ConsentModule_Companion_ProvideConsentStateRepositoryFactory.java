/*
 * Supplies ConsentStateRepository with no inputs through the ConsentModule companion, so one
 * stateless factory is shared through a lazily loaded holder class.
 */
package com.example.st.sudoku.di.shared.consent;

import com.milatia.sudoku.shared.consent.repository.ConsentStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentModule_Companion_ProvideConsentStateRepositoryFactory implements Factory<ConsentStateRepository> {
  @Override
  public ConsentStateRepository get() {
    return provideConsentStateRepository();
  }

  public static ConsentModule_Companion_ProvideConsentStateRepositoryFactory create() {
    // Repeated create() calls return the same factory object, because the holder's static field is
    // set once when that class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static ConsentStateRepository provideConsentStateRepository() {
    // Each call still asks the companion for a repository, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConsentModule.Companion.provideConsentStateRepository());
  }

  private static final class InstanceHolder {
    private static final ConsentModule_Companion_ProvideConsentStateRepositoryFactory INSTANCE = new ConsentModule_Companion_ProvideConsentStateRepositoryFactory();
  }
}
