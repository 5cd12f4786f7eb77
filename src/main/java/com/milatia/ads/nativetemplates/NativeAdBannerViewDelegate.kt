/*
 * Lists the views a native ad layout exposes for NativeAdBannerView to register; mediaView and
 * ratingBar may be null when a layout lacks them.
 */
package com.milatia.ads.nativetemplates

import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import com.appodeal.ads.nativead.NativeIconView
import com.appodeal.ads.nativead.NativeMediaView

interface NativeAdBannerViewDelegate {

    val title: TextView
    val action: Button
    val mediaView: NativeMediaView?
    val ratingBar: RatingBar?
    val body: TextView
    val icon: NativeIconView
    val adTag: TextView
    val choices: ViewGroup
}
