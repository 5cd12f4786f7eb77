/*
 * Singleton that keeps the last registered AppActivityProvider behind a weak reference and
 * forwards each invoke to it, so one object serves as both holder and provider.
 */
package com.example.st.sudoku.ui.main

import android.app.Activity
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppActivityHolderImpl @Inject constructor() : AppActivityHolder, AppActivityProvider {
    private var provider: WeakReference<AppActivityProvider>? = null

    override fun setProvider(provider: AppActivityProvider) {
        this.provider = WeakReference(provider)
    }

    override fun invoke(): Activity? {
        // Null if no provider was set, the provider was collected, or the provider itself returns
        // null.
        return provider?.get()?.invoke()
    }
}
