// Stand-in for the Appodeal SDK entry point (com.appodeal.ads.Appodeal): an ad service that shows no
// real ads. Initialisation always succeeds, cache() loads a type at once, show() plays a loaded ad
// through its callbacks; callbacks arrive on the main thread, as the SDK delivers them.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.appodeal.ads.initializing.ApdInitializationCallback

object Appodeal {
    const val INTERSTITIAL = 3
    const val BANNER = 4
    const val BANNER_VIEW = 64
    const val REWARDED_VIDEO = 128
    const val NATIVE = 512

    private var initializedTypes = 0
    private var loadedTypes = 0
    private val nativeAds = ArrayList<NativeAd>()

    private var testing = false
    private var muteVideosIfCallsMuted = false
    private var nativeContentType: NativeMediaViewContentType? = null
    private var bannerViewId = 0

    private var interstitialCallbacks: InterstitialCallbacks? = null
    private var rewardedVideoCallbacks: RewardedVideoCallbacks? = null
    private var bannerCallbacks: BannerCallbacks? = null
    private var nativeCallbacks: NativeCallbacks? = null

    fun setTesting(testing: Boolean) {
        this.testing = testing
    }

    fun muteVideosIfCallsMuted(mute: Boolean) {
        muteVideosIfCallsMuted = mute
    }

    fun setPreferredNativeContentType(contentType: NativeMediaViewContentType) {
        nativeContentType = contentType
    }

    fun setBannerViewId(id: Int) {
        bannerViewId = id
    }

    fun initialize(context: Context, appKey: String, adTypes: Int, callback: ApdInitializationCallback) {
        synchronized(this) { initializedTypes = initializedTypes or adTypes }
        // A null list means no errors.
        onMain { callback.onInitializationFinished(null) }
    }

    @Synchronized
    fun isInitialized(adType: Int): Boolean = adType != 0 && initializedTypes and adType == adType

    // Nothing is loaded in the background here: a type loads only when cache() asks for it.
    fun isAutoCacheEnabled(adType: Int): Boolean = false

    @Synchronized
    fun isLoaded(adType: Int): Boolean =
        if (adType == NATIVE) nativeAds.isNotEmpty() else adType != 0 && loadedTypes and adType == adType

    /**
     * Marks the types loaded at once; the SDK fetches ads over the network and can report a failed
     * load, which this stub never does.
     */
    fun cache(activity: Activity, adTypes: Int) {
        synchronized(this) {
            loadedTypes = loadedTypes or adTypes
            if (adTypes and NATIVE != 0) nativeAds += NativeAd()
        }
        onMain {
            if (adTypes and INTERSTITIAL == INTERSTITIAL) interstitialCallbacks?.onInterstitialLoaded(false)
            if (adTypes and REWARDED_VIDEO != 0) rewardedVideoCallbacks?.onRewardedVideoLoaded(false)
            // The banner view of this service is empty, so it has no height.
            if (adTypes and (BANNER or BANNER_VIEW) != 0) bannerCallbacks?.onBannerLoaded(0, false)
            if (adTypes and NATIVE != 0) nativeCallbacks?.onNativeLoaded()
        }
    }

    fun show(activity: Activity, adType: Int, placement: String = "default"): Boolean {
        synchronized(this) {
            if (!isLoaded(adType)) return false
            // A shown interstitial or video is used up; a banner stays in place.
            if (adType == INTERSTITIAL || adType == REWARDED_VIDEO) loadedTypes = loadedTypes and adType.inv()
        }
        onMain {
            when (adType) {
                INTERSTITIAL -> interstitialCallbacks?.run {
                    onInterstitialShown()
                    onInterstitialClosed()
                }
                REWARDED_VIDEO -> rewardedVideoCallbacks?.run {
                    onRewardedVideoShown()
                    // No reward is configured for this service.
                    onRewardedVideoFinished(0.0, "")
                    onRewardedVideoClosed(true)
                }
                BANNER, BANNER_VIEW -> bannerCallbacks?.onBannerShown()
            }
        }
        return true
    }

    // No banner is ever on screen here, so there is nothing to hide.
    fun hide(activity: Activity, adType: Int) = Unit

    @Synchronized
    fun destroy(adTypes: Int) {
        loadedTypes = loadedTypes and adTypes.inv()
        if (adTypes and NATIVE != 0) nativeAds.clear()
    }

    fun getBannerView(context: Context): BannerView = BannerView(context)

    @Synchronized
    fun getNativeAds(count: Int): List<NativeAd> {
        val ads = nativeAds.take(count)
        nativeAds.removeAll(ads)
        return ads
    }

    @Synchronized
    fun getAvailableNativeAdsCount(): Int = nativeAds.size

    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks?) {
        interstitialCallbacks = callbacks
    }

    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks?) {
        rewardedVideoCallbacks = callbacks
    }

    fun setBannerCallbacks(callbacks: BannerCallbacks?) {
        bannerCallbacks = callbacks
    }

    fun setNativeCallbacks(callbacks: NativeCallbacks?) {
        nativeCallbacks = callbacks
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
