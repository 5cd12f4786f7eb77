/*
 * Application entry point that builds the Dagger graph. At process start it then sets up Firebase,
 * foreground tracking, the notification channel, the weekend alarm and the night mode. Other code
 * reads foreground state through isAppInForeground.
 */
package com.example.st.sudoku

import androidx.lifecycle.ProcessLifecycleOwner
import com.example.st.sudoku.di.DaggerAppComponent
import com.example.st.sudoku.domain.settings.SetUiNightModeUseCase
import com.example.st.sudoku.utils.NotificationHelper
import com.example.st.sudoku.utils.WeekendPushAlarmHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

/** Класс Application, устанавливаемый при запуске */
class GameApp : DaggerApplication() {
    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var setUiNightModeUseCase: SetUiNightModeUseCase

    /**
     * Reading this before injection throws UninitializedPropertyAccessException, because
     * appLifecycleObserver is lateinit.
     */
    val isAppInForeground: Boolean
        get() = appLifecycleObserver.isAppInForeground()

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.factory().create(this)
    }

    override fun onCreate() {
        // DaggerApplication injects the lateinit fields inside super.onCreate, so this call must
        // come before any use of them below.
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // The observer receives onStart and onStop for the whole process rather than for a single
        // activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        FirebaseAnalytics.getInstance(this).setUserProperty("MARKET", "google")
        NotificationHelper.createChannel(this)
        WeekendPushAlarmHelper.setupAlarm(this)
        setupNightMode()
    }

    private fun setupNightMode() {
        setUiNightModeUseCase()
    }
}
