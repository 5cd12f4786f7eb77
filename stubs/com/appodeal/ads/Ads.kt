// Stand-in for Appodeal's ad objects (com.appodeal.ads.BannerView, NativeAd,
// NativeMediaViewContentType): the banner is an empty view and a native ad carries no content.
package com.appodeal.ads

import android.content.Context
import android.widget.FrameLayout

class BannerView(context: Context) : FrameLayout(context)

class NativeAd internal constructor()

enum class NativeMediaViewContentType {
    NoVideo,
}
