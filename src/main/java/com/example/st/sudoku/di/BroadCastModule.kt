/*
 * Generates an Android injector for WeekendPushAlarmReceiver so the receiver can be injected from
 * the app graph.
 */
package com.example.st.sudoku.di

import com.example.st.sudoku.utils.WeekendPushAlarmReceiver

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadCastModule {

    @ContributesAndroidInjector
    abstract fun contributeWeekendPushAlarmReceiver(): WeekendPushAlarmReceiver

}
