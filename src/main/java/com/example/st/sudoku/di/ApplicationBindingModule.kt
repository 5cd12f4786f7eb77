/*
 * Maps two app-level interfaces to their concrete classes so that callers inject only the
 * interface. Dagger must be able to build each implementation itself, for example through an
 * @Inject constructor.
 */
package com.example.st.sudoku.di

import com.example.st.sudoku.AppLifecycleObserver
import com.example.st.sudoku.AppLifecycleObserverImpl
import com.example.st.sudoku.ads.AdsInitializer
import com.example.st.sudoku.ads.BaseAdsInitializer

import dagger.Binds
import dagger.Module

@Module
interface ApplicationBindingModule {

    @Binds
    fun bindAppLifecycleObserver(
        appLifecycleObserver: AppLifecycleObserverImpl,
    ): AppLifecycleObserver

    @Binds
    fun bindAdsInitializer(
        adsInitializer: BaseAdsInitializer,
    ): AdsInitializer
}
