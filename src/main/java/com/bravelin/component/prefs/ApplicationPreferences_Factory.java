/*
 * Builds ApplicationPreferences objects for Dagger. The factory keeps a Provider of Context, and
 * each get() call asks that provider for a Context and passes it to newInstance, which runs the
 * constructor.
 */
package com.bravelin.component.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationPreferences_Factory implements Factory<ApplicationPreferences> {
  private final Provider<Context> contextProvider;

  public ApplicationPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationPreferences get() {
    // A new ApplicationPreferences is created on every call, and the Context is looked up here
    // rather than when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static ApplicationPreferences_Factory create(Provider<Context> contextProvider) {
    return new ApplicationPreferences_Factory(contextProvider);
  }

  public static ApplicationPreferences newInstance(Context context) {
    return new ApplicationPreferences(context);
  }
}
