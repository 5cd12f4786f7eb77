/*
 * Supplies a Db by passing the Context from its provider to AppModule's provideDatabase.
 */
package com.example.st.sudoku.di;

import android.content.Context;

import com.example.st.sudoku.data.Db;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<Db> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Db get() {
    // Each call reaches the module again. The factory holds only the module and the Context
    // provider, not a built Db.
    return provideDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static Db provideDatabase(AppModule instance, Context context) {
    // checkNotNullFromProvides rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
