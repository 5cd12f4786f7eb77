// Stand-in for Appodeal's native ad views (com.appodeal.ads.nativead): the container keeps the views
// it is given and shows itself while an ad is registered; the ads of this service carry no content,
// so the views stay empty.
package com.appodeal.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.appodeal.ads.NativeAd

open class NativeAdView(context: Context) : FrameLayout(context) {
    private var titleView: View? = null
    private var descriptionView: View? = null
    private var callToActionView: View? = null
    private var mediaView: NativeMediaView? = null
    private var ratingView: View? = null
    private var iconView: NativeIconView? = null
    private var adAttributionView: View? = null
    private var adChoiceView: View? = null
    private var adChoicesPosition: Position? = null
    private var nativeAd: NativeAd? = null

    fun setTitleView(view: View) {
        titleView = view
    }

    fun setDescriptionView(view: View) {
        descriptionView = view
    }

    fun setCallToActionView(view: View) {
        callToActionView = view
    }

    fun setMediaView(view: NativeMediaView?) {
        mediaView = view
    }

    fun setRatingView(view: View?) {
        ratingView = view
    }

    fun setIconView(view: NativeIconView) {
        iconView = view
    }

    fun setAdAttributionView(view: View) {
        adAttributionView = view
    }

    fun setAdChoiceView(view: View) {
        adChoiceView = view
    }

    fun setAdChoicesPosition(position: Position) {
        adChoicesPosition = position
    }

    /**
     * Only stores the ad and makes the container visible. Appodeal's NativeAdView fills the
     * registered title, icon, media and other views from the ad, but here they stay as the app
     * left them.
     */
    fun registerView(nativeAd: NativeAd, placement: String = "default") {
        this.nativeAd = nativeAd
        visibility = VISIBLE
    }

    fun unregisterView() {
        nativeAd = null
        visibility = INVISIBLE
    }

    fun destroy() {
        nativeAd = null
    }
}

class NativeIconView(context: Context, attrs: AttributeSet?) : View(context, attrs)

class NativeMediaView(context: Context, attrs: AttributeSet?) : View(context, attrs)

enum class Position {
    END_TOP,
}
