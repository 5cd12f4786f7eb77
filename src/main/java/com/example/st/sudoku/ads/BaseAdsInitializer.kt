/*
 * Configures Appodeal with test mode off, videos muted when calls are muted and non-video native
 * content, then initializes it with the injected context. The completion callback receives a
 * nullable list of errors. Each error is wrapped in AdsInitializerException, logged through Timber
 * and recorded in Crashlytics. A null or empty list does nothing.
 */
package com.example.st.sudoku.ads

import android.content.Context
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeMediaViewContentType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import timber.log.Timber

class BaseAdsInitializer @Inject constructor(
    private val context: Context,
) : AdsInitializer {

    override fun initialize() {
        val appKey = "YOUR_APPODEAL_APP_KEY"
        Appodeal.setTesting(false)
        Appodeal.muteVideosIfCallsMuted(true)
        Appodeal.setPreferredNativeContentType(NativeMediaViewContentType.NoVideo)
        Appodeal.initialize(context, appKey, 707) {
            it?.forEach { error ->
                val exception = AdsInitializerException("Appodeal initialization error: ${error.message}", error)
                Timber.e(exception)
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }
}
