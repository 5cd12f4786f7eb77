/*
 * Binds GameViewModelFactory as the ViewModelProvider.Factory in every subcomponent that includes
 * this module.
 */
package com.example.st.sudoku.di

import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelBuilder {

    @Binds
    internal abstract fun bindViewModelFactory(factory: GameViewModelFactory): ViewModelProvider.Factory

}
