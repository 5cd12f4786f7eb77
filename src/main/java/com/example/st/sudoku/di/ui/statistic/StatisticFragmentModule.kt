/*
 * Adds GameStatisticViewModel to the multibound ViewModel map under its class key, so code that
 * reads that map can create it.
 */
package com.example.st.sudoku.di.ui.statistic

import androidx.lifecycle.ViewModel

import com.example.st.sudoku.di.ViewModelKey
import com.milatia.sudoku.feature.statistic.ui.GameStatisticViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class StatisticFragmentModule {
    @ViewModelKey(GameStatisticViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindViewModel(viewModel: GameStatisticViewModel): ViewModel
}
