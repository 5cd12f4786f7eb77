/*
 * Wires MainActivity-level objects: one implementation class backs both the holder and provider
 * interfaces, and the consent manager gets its activity through that provider.
 */
package com.example.st.sudoku.di

import android.content.Context

import com.example.st.sudoku.ui.main.AppActivityHolder
import com.example.st.sudoku.ui.main.AppActivityHolderImpl
import com.example.st.sudoku.ui.main.AppActivityProvider
import com.milatia.sudoku.component.consent.ConsentManager

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface MainActivityModule {

    @Binds
    fun bindAppActivityHolder(holder: AppActivityHolderImpl): AppActivityHolder

    @Binds
    fun bindAppActivityProvider(holder: AppActivityHolderImpl): AppActivityProvider

    companion object {
        @Provides
        fun provideConsentManager(
            applicationContext: Context,
            activityProvider: AppActivityProvider,
        ): ConsentManager = ConsentManager(applicationContext, activityProvider::invoke)
    }
}
