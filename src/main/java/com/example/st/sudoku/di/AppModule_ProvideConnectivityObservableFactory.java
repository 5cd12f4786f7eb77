/*
 * Supplies an Observable<Boolean> from AppModule's provideConnectivityObservable. It builds it
 * from the Context that the provider yields. get() and the static helper both route through the
 * same module call.
 */
package com.example.st.sudoku.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AppModule_ProvideConnectivityObservableFactory implements Factory<Observable<Boolean>> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectivityObservableFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Observable<Boolean> get() {
    // Each get() makes a new module call. Whether callers share one observable depends on scoping
    // applied outside this class.
    return provideConnectivityObservable(module, contextProvider.get());
  }

  public static AppModule_ProvideConnectivityObservableFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectivityObservableFactory(module, contextProvider);
  }

  public static Observable<Boolean> provideConnectivityObservable(AppModule instance,
      Context context) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityObservable(context));
  }
}
