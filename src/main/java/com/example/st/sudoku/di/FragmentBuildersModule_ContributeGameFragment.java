/*
 * Registers injection for GameFragment by placing its subcomponent factory in the class-keyed
 * AndroidInjector factory map. The subcomponent installs ViewModelBuilder.
 */
package com.example.st.sudoku.di;

import com.example.st.sudoku.ui.game.GameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeGameFragment.GameFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeGameFragment {
  private FragmentBuildersModule_ContributeGameFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GameFragmentSubcomponent.Factory builder);

  /**
   * ViewModelBuilder is installed here, so the fragment can receive the ViewModel bindings that
   * module declares.
   */
  @Subcomponent(modules = ViewModelBuilder.class)
  public interface GameFragmentSubcomponent extends AndroidInjector<GameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameFragment> {
    }
  }
}
