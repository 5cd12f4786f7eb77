package com.example.st.sudoku.ui.base;

import dagger.internal.Factory;

/**
 * A {@link Factory} that creates new {@link BasePresenter} instances. {@link #create()} returns
 * a single shared factory instance.
 */
public final class BasePresenter_Factory<V extends BaseContract.View>
    implements Factory<BasePresenter<V>> {
  /**
   * Raw type lets one instance serve every V; the factory has no state and get always builds a new
   * presenter, so sharing is sound.
   */
  private static final BasePresenter_Factory INSTANCE =
      new BasePresenter_Factory<>();

  @Override
  public BasePresenter<V> get() {
    return new BasePresenter<V>();
  }

  public static <V extends BaseContract.View> BasePresenter_Factory<V> create() {
    return INSTANCE;
  }

  public static <V extends BaseContract.View> BasePresenter<V> newBasePresenter() {
    return new BasePresenter<V>();
  }
}
