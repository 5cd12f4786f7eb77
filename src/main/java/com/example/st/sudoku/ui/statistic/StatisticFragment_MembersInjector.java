/*
 * Dagger members injector for StatisticFragment. injectMembers pulls a value from each provider
 * per call and writes both into the fragment through static setters, one from DaggerFragment's
 * injector and one here. injectViewModelFactory can also be called alone when only that field
 * needs setting.
 */
package com.example.st.sudoku.ui.statistic;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields of StatisticFragment: first the Android injector that DaggerFragment
 * expects, then the view-model factory.
 */
public final class StatisticFragment_MembersInjector implements MembersInjector<StatisticFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Queried once per injectMembers call, so the fragment gets whatever factory the binding yields
   * at injection time.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StatisticFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StatisticFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StatisticFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StatisticFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StatisticFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write: viewModelFactory must stay visible to this package, so making it private
    // in StatisticFragment breaks this injector.
    instance.viewModelFactory = viewModelFactory;
  }
}
