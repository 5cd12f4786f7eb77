/*
 * Lifecycle observer that can also report whether the app is in the foreground.
 */
package com.example.st.sudoku

import androidx.lifecycle.DefaultLifecycleObserver

interface AppLifecycleObserver : DefaultLifecycleObserver {
    fun isAppInForeground(): Boolean
}
