/*
 * Supplies SourcePreferences instances to Dagger by wrapping a Context provider. Every get call
 * asks the provider for a Context and passes it to newInstance, so any scoping or reuse is left to
 * the caller.
 */
package com.example.st.sudoku.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourcePreferences_Factory implements Factory<SourcePreferences> {
  private final Provider<Context> contextProvider;

  public SourcePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SourcePreferences get() {
    return newInstance(contextProvider.get());
  }

  public static SourcePreferences_Factory create(Provider<Context> contextProvider) {
    return new SourcePreferences_Factory(contextProvider);
  }

  public static SourcePreferences newInstance(Context context) {
    return new SourcePreferences(context);
  }
}
