// Stand-in for the Appodeal SDK callback interfaces (com.appodeal.ads.InterstitialCallbacks,
// RewardedVideoCallbacks, BannerCallbacks, NativeCallbacks) with the events the app handles.
package com.appodeal.ads

interface InterstitialCallbacks {
    fun onInterstitialLoaded(isPrecache: Boolean)
    fun onInterstitialFailedToLoad()
    fun onInterstitialShown()
    fun onInterstitialShowFailed()
    fun onInterstitialClicked()
    fun onInterstitialClosed()
    fun onInterstitialExpired()
}

interface RewardedVideoCallbacks {
    fun onRewardedVideoLoaded(isPrecache: Boolean)
    fun onRewardedVideoFailedToLoad()
    fun onRewardedVideoShown()
    fun onRewardedVideoShowFailed()
    fun onRewardedVideoFinished(amount: Double, currency: String)
    fun onRewardedVideoClosed(finished: Boolean)
    fun onRewardedVideoExpired()
    fun onRewardedVideoClicked()
}

interface BannerCallbacks {
    fun onBannerLoaded(height: Int, isPrecache: Boolean)
    fun onBannerFailedToLoad()
    fun onBannerShown()
    fun onBannerShowFailed()
    fun onBannerClicked()
    fun onBannerExpired()
}

interface NativeCallbacks {
    fun onNativeLoaded()
    fun onNativeFailedToLoad()
    fun onNativeShown(nativeAd: NativeAd)
    fun onNativeShowFailed(nativeAd: NativeAd)
    fun onNativeClicked(nativeAd: NativeAd)
    fun onNativeExpired()
}
