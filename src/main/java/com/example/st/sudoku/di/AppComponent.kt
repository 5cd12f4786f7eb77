/*
 * Defines the singleton-scoped root graph that injects GameApp, assembling Android injection
 * support with the app-wide modules.
 */
package com.example.st.sudoku.di

import android.content.Context

import com.example.st.sudoku.GameApp
import com.example.st.sudoku.di.shared.gamecore.GameCoreModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AppModule::class,
        ActivityModule::class,
        BroadCastModule::class,
        GameCoreModule::class,
    ]
)
interface AppComponent : AndroidInjector<GameApp> {

    /**
     * The Context passed to create is what every module's Context parameter receives, so the
     * component cannot be built without it.
     */
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance applicationContext: Context): AppComponent
    }
}
