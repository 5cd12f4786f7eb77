/*
 * Creates BasePresenter instances that take no dependencies; each get call builds a new presenter.
 */
package com.milatia.sudoku.component.ui.base;

import dagger.internal.Factory;

public final class BasePresenter_Factory<V extends BaseContract.View> implements Factory<BasePresenter<V>> {
  @Override
  public BasePresenter<V> get() {
    return newInstance();
  }

  public static <V extends BaseContract.View> BasePresenter_Factory<V> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <V extends BaseContract.View> BasePresenter<V> newInstance() {
    return new BasePresenter<V>();
  }

  /**
   * Holds one shared factory, created when this holder is first used and returned for any V, since
   * the factory keeps no typed state.
   */
  private static final class InstanceHolder {
    private static final BasePresenter_Factory INSTANCE = new BasePresenter_Factory();
  }
}
