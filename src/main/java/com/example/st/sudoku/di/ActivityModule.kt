/*
 * Registers MainActivity for Android injection and gives its generated subcomponent the
 * fragment-level and activity-level modules listed below.
 */
package com.example.st.sudoku.di

import com.example.st.sudoku.ui.main.MainActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {
    @ContributesAndroidInjector(
        modules = [
            FragmentBuildersModule::class,
            MainActivityModule::class,
        ]
    )
    abstract fun contributeMainActivity(): MainActivity
}
