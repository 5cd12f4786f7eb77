/*
 * Supplies an InstallerStoreTypeProvider by calling AppModule's provideInstallerStoreTypeProvider
 * with the Context taken from its provider.
 */
package com.example.st.sudoku.di;

import android.content.Context;

import com.example.st.sudoku.utils.InstallerStoreTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInstallerStoreTypeProviderFactory implements Factory<InstallerStoreTypeProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * The module instance is kept because its provide method is non-static. The Context is fetched
   * only when get() runs, not at construction.
   */
  public AppModule_ProvideInstallerStoreTypeProviderFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallerStoreTypeProvider get() {
    return provideInstallerStoreTypeProvider(module, contextProvider.get());
  }

  public static AppModule_ProvideInstallerStoreTypeProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideInstallerStoreTypeProviderFactory(module, contextProvider);
  }

  public static InstallerStoreTypeProvider provideInstallerStoreTypeProvider(AppModule instance,
      Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // null value never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallerStoreTypeProvider(context));
  }
}
