/*
 * Supplies AppActivityHolderImpl instances to Dagger. The factory keeps no state, so one shared
 * factory object serves all callers, and each get call builds a new holder with its no-argument
 * constructor.
 */
package com.example.st.sudoku.ui.main;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppActivityHolderImpl_Factory implements Factory<AppActivityHolderImpl> {
  @Override
  public AppActivityHolderImpl get() {
    return newInstance();
  }

  public static AppActivityHolderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppActivityHolderImpl newInstance() {
    return new AppActivityHolderImpl();
  }

  // The holder class delays creating the shared factory until create first reads INSTANCE, and JVM
  // class initialization makes that creation happen once.
  private static final class InstanceHolder {
    private static final AppActivityHolderImpl_Factory INSTANCE = new AppActivityHolderImpl_Factory();
  }
}
