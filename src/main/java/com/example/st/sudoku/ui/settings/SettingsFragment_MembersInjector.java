/*
 * Sets SettingsFragment's presenter provider during injection. The injector stores one provider
 * and, in injectMembers, assigns it to the fragment's field without calling get. No
 * SettingsPresenter exists until the fragment asks for one.
 */
package com.example.st.sudoku.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(SettingsFragment instance,
      Provider<SettingsPresenter> presenterProvider) {
    // Direct field write, so the field must be visible from this package for the assignment to
    // compile.
    instance.presenterProvider = presenterProvider;
  }
}
