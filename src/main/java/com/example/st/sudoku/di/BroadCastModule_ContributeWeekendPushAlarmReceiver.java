/*
 * Registers injection for WeekendPushAlarmReceiver by putting its subcomponent factory into the
 * class-keyed map of AndroidInjector factories. The subcomponent lists no modules of its own, so
 * it draws only on bindings reachable from its parent.
 */
package com.example.st.sudoku.di;

import com.example.st.sudoku.utils.WeekendPushAlarmReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadCastModule_ContributeWeekendPushAlarmReceiver.WeekendPushAlarmReceiverSubcomponent.class)
public abstract class BroadCastModule_ContributeWeekendPushAlarmReceiver {
  private BroadCastModule_ContributeWeekendPushAlarmReceiver() {}

  /**
   * The map key is the receiver's class, so an injection request for that class is served by this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(WeekendPushAlarmReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeekendPushAlarmReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface WeekendPushAlarmReceiverSubcomponent extends AndroidInjector<WeekendPushAlarmReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeekendPushAlarmReceiver> {
    }
  }
}
