/*
 * A native ad view that gets its child views from a delegate and registers each one in the
 * matching slot of the ad view. The provider is called during property initialisation, with this
 * view as the parent.
 */
package com.milatia.ads.nativetemplates

import android.content.Context
import android.view.ViewGroup
import com.appodeal.ads.nativead.NativeAdView
import com.appodeal.ads.nativead.Position

class NativeAdBannerView(
    context: Context,
    delegateProvider: (ViewGroup) -> NativeAdBannerViewDelegate
) : NativeAdView(context) {

    /**
     * This must stay declared above init, because initialisers run in order and setupNativeAd
     * reads delegate.
     */
    private val delegate: NativeAdBannerViewDelegate = delegateProvider(this)

    init {
        setupNativeAd()
    }

    private fun setupNativeAd() {
        this.visibility = INVISIBLE

        setTitleView(delegate.title)
        setDescriptionView(delegate.body)
        setCallToActionView(delegate.action)
        setMediaView(delegate.mediaView)
        setRatingView(delegate.ratingBar)
        setIconView(delegate.icon)
        setAdAttributionView(delegate.adTag)
        setAdChoiceView(delegate.choices)
        setAdChoicesPosition(Position.END_TOP)
    }
}
