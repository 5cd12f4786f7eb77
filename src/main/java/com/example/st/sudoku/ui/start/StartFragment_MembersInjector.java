/*
 * Injects StartFragment by storing one StartPresenter provider and, in injectMembers, assigning it
 * to the fragment's field. get is never called here, so creating the presenter is left to the
 * fragment.
 */
package com.example.st.sudoku.ui.start;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<StartPresenter> presenterProvider;

  public StartFragment_MembersInjector(Provider<StartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartFragment> create(
      Provider<StartPresenter> presenterProvider) {
    return new StartFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(StartFragment instance,
      Provider<StartPresenter> presenterProvider) {
    // The static form lets another injector set just this member on a StartFragment.
    instance.presenterProvider = presenterProvider;
  }
}
