/*
 * Registers injection for FinishFragment by binding its subcomponent factory into the
 * AndroidInjector factory map under FinishFragment.class.
 */
package com.example.st.sudoku.di;

import com.example.st.sudoku.ui.finish.FinishFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeFinishFragment.FinishFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeFinishFragment {
  private FragmentBuildersModule_ContributeFinishFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FinishFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FinishFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so injecting FinishFragment uses only bindings visible from the
   * enclosing component.
   */
  @Subcomponent
  public interface FinishFragmentSubcomponent extends AndroidInjector<FinishFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinishFragment> {
    }
  }
}
