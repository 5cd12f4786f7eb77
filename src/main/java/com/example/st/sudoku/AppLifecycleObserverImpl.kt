/*
 * Tracks foreground state from lifecycle callbacks. onStart clears this app's posted
 * notifications, stores the current epoch milliseconds as lastSeenAt and sets the flag, and onStop
 * clears the flag. GameApp registers it on the process lifecycle, so the flag is false until the
 * first start event.
 */
package com.example.st.sudoku

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import com.bravelin.component.prefs.ApplicationPreferences
import javax.inject.Inject

class AppLifecycleObserverImpl @Inject constructor(
    private val context: Context,
    private val applicationPreferences: ApplicationPreferences,
) : AppLifecycleObserver {
    private var isAppInForeground = false

    override fun isAppInForeground(): Boolean = isAppInForeground
    override fun onStart(owner: LifecycleOwner) {
        NotificationManagerCompat.from(context).cancelAll()
        applicationPreferences.lastSeenAt = System.currentTimeMillis()
        isAppInForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isAppInForeground = false
    }
}
