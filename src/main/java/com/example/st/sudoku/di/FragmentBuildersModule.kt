/*
 * Generates one injector subcomponent per fragment. This module is installed under the
 * MainActivity injector, so each fragment subcomponent is a child of it and can use the
 * activity-level bindings.
 */
package com.example.st.sudoku.di

import com.example.st.sudoku.di.ui.statistic.StatisticFragmentModule
import com.example.st.sudoku.ui.achievements.AchievementsFragment
import com.example.st.sudoku.ui.finish.FinishFragment
import com.example.st.sudoku.ui.game.GameFragment
import com.example.st.sudoku.ui.settings.SettingsFragment
import com.example.st.sudoku.ui.start.StartFragment
import com.example.st.sudoku.ui.statistic.StatisticFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeHomeFragment(): StartFragment

    /**
     * Only fragments whose injector includes ViewModelBuilder can receive a
     * ViewModelProvider.Factory, so StartFragment, FinishFragment and SettingsFragment cannot
     * inject one.
     */
    @ContributesAndroidInjector(modules = [ViewModelBuilder::class])
    abstract fun contributeGameFragment(): GameFragment

    /**
     * StatisticFragmentModule bindings are visible only inside this fragment's subcomponent.
     */
    @ContributesAndroidInjector(
        modules = [
            StatisticFragmentModule::class,
            ViewModelBuilder::class,
        ]
    )
    abstract fun contributeStatisticFragment(): StatisticFragment

    @ContributesAndroidInjector
    abstract fun contributeFinishFragment(): FinishFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector(modules = [ViewModelBuilder::class])
    abstract fun contributeAchievementsFragment(): AchievementsFragment

}
