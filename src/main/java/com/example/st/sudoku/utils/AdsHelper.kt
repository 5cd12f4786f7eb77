/*
 * Wraps the Appodeal ad SDK, fetching the current activity from AppActivityProvider before each
 * activity-bound call. initialize suspends until the SDK reports completion and turns its error
 * list into a Boolean, logging each error to Timber and Crashlytics. Calls needing an activity
 * fall back to a default, Unit or false, when none is available, and that miss is logged too.
 * Callback setters, banner view id and destroy pass straight through to the SDK.
 */
package com.example.st.sudoku.utils

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.RewardedVideoCallbacks
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import com.example.st.sudoku.ui.main.AppActivityProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class AdsHelper @Inject constructor(
    private val activityProvider: AppActivityProvider
) {
    //region Appodeal
    suspend fun initialize(adtType: Int, cache: Boolean = false): Boolean = suspendCoroutine { continuation ->
        val context = checkActivity()?.applicationContext
        // With no activity there is no context; resuming false at once keeps the caller from
        // staying suspended.
        if (context == null) {
            continuation.resume(false)
        } else {
            Appodeal.initialize(
                context,
                "YOUR_APPODEAL_APP_KEY",
                adtType,
                object : ApdInitializationCallback {
                    override fun onInitializationFinished(errors: MutableList<ApdInitializationError>?) {
                        // Only a null list counts as success; an empty non-null list still resumes
                        // false, with nothing logged.
                        if (errors == null) {
                            // Caches by hand only when asked to and the SDK is not already
                            // auto-caching this type.
                            if (cache && !Appodeal.isAutoCacheEnabled(adtType)) {
                                cache(adtType)
                            }
                            continuation.resume(true)
                        } else {
                            for (error in errors) {
                                val ex = AdsHelperException("Appodeal initialization error: ${error.message}", error)
                                Timber.e(ex)
                                FirebaseCrashlytics.getInstance().recordException(ex)
                            }
                            continuation.resume(false)
                        }
                    }
                }
            )
        }
    }

    fun isInitialized(adtType: Int): Boolean = Appodeal.isInitialized(adtType)

    fun isLoaded(adtType: Int): Boolean = Appodeal.isLoaded(adtType)

    fun cache(adtType: Int) {
        withAppActivity(Unit) {
            Appodeal.cache(it, adtType)
        }
    }

    /**
     * False when no activity is available, otherwise the SDK's own result.
     */
    fun show(adtType: Int, placementName: String): Boolean = withAppActivity(false) {
        Appodeal.show(it, adtType, placementName)
    }

    fun hide(adtType: Int) {
        withAppActivity(Unit) {
            Appodeal.hide(it, adtType)
        }
    }

    fun setInterstitialCallbacks(callback: InterstitialCallbacks?) {
        Appodeal.setInterstitialCallbacks(callback)
    }

    fun setRewardedVideoCallbacks(callback: RewardedVideoCallbacks?) {
        Appodeal.setRewardedVideoCallbacks(callback)
    }

    fun setBannerCallbacks(callback: BannerCallbacks?) {
        Appodeal.setBannerCallbacks(callback)
    }

    fun setBannerViewId(id: Int) {
        Appodeal.setBannerViewId(id)
    }

    fun destroy(adtType: Int) {
        Appodeal.destroy(adtType)
    }
    //endregion

    private inline fun <T> withAppActivity(default: T, block: (Activity) -> T): T {
        // Runs block only with a non-null activity and returns its result as is.
        return checkActivity()
            ?.let(block)
            ?: default
    }

    private fun checkActivity(): Activity? {
        // The provider is invoked as a function; a null result is logged to Timber and Crashlytics
        // and still returned.
        return activityProvider()
            .also {
                if (it == null) {
                    val e = AdsHelperException("Activity is null")
                    Timber.e(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
    }
}
