/*
 * Exposes ConfigRepository by passing a FirebaseRemoteConfig from its provider to
 * ConfigModule.provideConfigRepository. Like the rating factories, it keeps the module object
 * because that provide method is an instance method rather than a companion one.
 */
package com.example.st.sudoku.di.shared.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.milatia.sudoku.shared.config.domain.usecase.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final ConfigModule module;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public ConfigModule_ProvideConfigRepositoryFactory(ConfigModule module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.module = module;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public ConfigRepository get() {
    // The remote config client is fetched on each get(); whether it is the same object each time
    // depends on the provider passed to create().
    return provideConfigRepository(module, firebaseRemoteConfigProvider.get());
  }

  public static ConfigModule_ProvideConfigRepositoryFactory create(ConfigModule module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new ConfigModule_ProvideConfigRepositoryFactory(module, firebaseRemoteConfigProvider);
  }

  public static ConfigRepository provideConfigRepository(ConfigModule instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    // checkNotNullFromProvides turns a null repository into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(firebaseRemoteConfig));
  }
}
