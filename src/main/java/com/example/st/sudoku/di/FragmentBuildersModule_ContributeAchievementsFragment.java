/*
 * Registers injection for AchievementsFragment by binding its subcomponent factory into the
 * class-keyed AndroidInjector factory map. The subcomponent installs ViewModelBuilder.
 */
package com.example.st.sudoku.di;

import com.example.st.sudoku.ui.achievements.AchievementsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeAchievementsFragment.AchievementsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAchievementsFragment {
  private FragmentBuildersModule_ContributeAchievementsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AchievementsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AchievementsFragmentSubcomponent.Factory builder);

  /**
   * Installing ViewModelBuilder gives this fragment's graph whatever ViewModel bindings that
   * module declares.
   */
  @Subcomponent(modules = ViewModelBuilder.class)
  public interface AchievementsFragmentSubcomponent extends AndroidInjector<AchievementsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AchievementsFragment> {
    }
  }
}
