/*
 * Builds ApplicationPreferences objects for Dagger from a Context. The instance form keeps a
 * Context provider and resolves it on each get call, while the static helpers either wrap a
 * provider or construct directly from a Context already in hand.
 */
package com.example.st.sudoku.data.prefs;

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
    return new ApplicationPreferences(contextProvider.get());
  }

  public static ApplicationPreferences_Factory create(Provider<Context> contextProvider) {
    return new ApplicationPreferences_Factory(contextProvider);
  }

  public static ApplicationPreferences newApplicationPreferences(Context context) {
    return new ApplicationPreferences(context);
  }
}
