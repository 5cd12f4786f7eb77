/*
 * Creates StatisticDataSourceIml instances from a Context. get() fetches the Context through the
 * stored provider and passes it to newInstance, which invokes the constructor. create() is a
 * static wrapper around the constructor.
 */
package com.milatia.sudoku.shared.gamecore.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticDataSourceIml_Factory implements Factory<StatisticDataSourceIml> {
  private final Provider<Context> contextProvider;

  public StatisticDataSourceIml_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StatisticDataSourceIml get() {
    // The Context is resolved on each call, and a new data source object is returned every time.
    return newInstance(contextProvider.get());
  }

  public static StatisticDataSourceIml_Factory create(Provider<Context> contextProvider) {
    return new StatisticDataSourceIml_Factory(contextProvider);
  }

  public static StatisticDataSourceIml newInstance(Context context) {
    return new StatisticDataSourceIml(context);
  }
}
