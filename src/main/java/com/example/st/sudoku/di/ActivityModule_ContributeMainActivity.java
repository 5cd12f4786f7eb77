/*
 * Registers an injector for MainActivity. The subcomponent factory is bound into the class-keyed
 * map of AndroidInjector factories under MainActivity.class. The subcomponent it creates installs
 * FragmentBuildersModule and MainActivityModule, so injecting the activity can draw on their
 * bindings.
 */
package com.example.st.sudoku.di;

import com.example.st.sudoku.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMainActivity {
  /**
   * The private constructor means the module is never instantiated; it is used only through its
   * annotations.
   */
  private ActivityModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {
      FragmentBuildersModule.class,
      MainActivityModule.class
  })
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
