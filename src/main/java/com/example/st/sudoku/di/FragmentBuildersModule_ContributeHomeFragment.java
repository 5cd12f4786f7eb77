/*
 * Registers injection for StartFragment by binding its subcomponent factory into the
 * AndroidInjector factory map with StartFragment.class as the key.
 */
package com.example.st.sudoku.di;

import com.example.st.sudoku.ui.start.StartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeHomeFragment.StartFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeHomeFragment {
  private FragmentBuildersModule_ContributeHomeFragment() {}

  /**
   * The key is StartFragment.class, so this entry serves StartFragment whatever the module class
   * is called.
   */
  @Binds
  @IntoMap
  @ClassKey(StartFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StartFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StartFragmentSubcomponent extends AndroidInjector<StartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartFragment> {
    }
  }
}
