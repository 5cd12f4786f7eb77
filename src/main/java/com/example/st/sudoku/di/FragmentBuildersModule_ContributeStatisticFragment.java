/*
 * Registers injection for StatisticFragment by binding its subcomponent factory into the
 * AndroidInjector factory map. The subcomponent installs StatisticFragmentModule and
 * ViewModelBuilder.
 */
package com.example.st.sudoku.di;

import com.example.st.sudoku.di.ui.statistic.StatisticFragmentModule;
import com.example.st.sudoku.ui.statistic.StatisticFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeStatisticFragment.StatisticFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeStatisticFragment {
  private FragmentBuildersModule_ContributeStatisticFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatisticFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatisticFragmentSubcomponent.Factory builder);

  /**
   * Both modules are installed together, so the fragment's graph holds StatisticFragmentModule's
   * bindings alongside the ViewModel bindings from ViewModelBuilder.
   */
  @Subcomponent(modules = {
      StatisticFragmentModule.class,
      ViewModelBuilder.class
  })
  public interface StatisticFragmentSubcomponent extends AndroidInjector<StatisticFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatisticFragment> {
    }
  }
}
