/*
 * Supplies a BaseFragmentActivity with its fragment-dispatching injector. An instance made by the
 * constructor or by create holds a provider. Each injectMembers call takes one injector from that
 * provider and passes it to the static setter, which callers can also use directly.
 */
package com.example.st.sudoku.ui.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} to inject the members of a {@link BaseFragmentActivity}.
 */
public final class BaseFragmentActivity_MembersInjector
    implements MembersInjector<BaseFragmentActivity> {
  /**
   * This provider is asked once per injectMembers call, so whether activities share one injector
   * depends on how the provider is bound.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  public BaseFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<BaseFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new BaseFragmentActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragmentActivity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(
      BaseFragmentActivity instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    // Assigns the field directly with no checks, so a null argument is stored as null.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
