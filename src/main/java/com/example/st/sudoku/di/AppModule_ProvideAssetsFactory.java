/*
 * Supplies an AssetManager by passing the Context from its provider to AppModule's provideAssets,
 * through either get() or the static helper.
 */
package com.example.st.sudoku.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAssetsFactory implements Factory<AssetManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAssetsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    // Nothing is cached. Each get() reads the Context provider again and calls the module anew.
    return provideAssets(module, contextProvider.get());
  }

  public static AppModule_ProvideAssetsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAssetsFactory(module, contextProvider);
  }

  public static AssetManager provideAssets(AppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null AssetManager.
    return Preconditions.checkNotNullFromProvides(instance.provideAssets(context));
  }
}
