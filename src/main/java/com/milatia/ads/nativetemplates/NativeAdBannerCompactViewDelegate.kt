/*
 * Supplies the views of the compact native banner layout to NativeAdBannerView through the
 * delegate interface. The compact layout has no media view or rating bar, so those properties
 * return null and the ad view registers none for them. The factory function inflates the layout
 * and wraps its binding in a delegate.
 */
package com.milatia.ads.nativetemplates

import android.view.LayoutInflater
import android.widget.Button
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import com.appodeal.ads.nativead.NativeIconView
import com.appodeal.ads.nativead.NativeMediaView
import com.milatia.ads.nativetemplates.databinding.NativeBannerCompactBinding

class NativeAdBannerCompactViewDelegate(
    private val binding: NativeBannerCompactBinding
) : NativeAdBannerViewDelegate {

    override val title: TextView
        get() = binding.title

    override val action: Button
        get() = binding.action

    override val mediaView: NativeMediaView?
        get() = null

    override val ratingBar: RatingBar?
        get() = null

    override val body: TextView
        get() = binding.body

    override val icon: NativeIconView
        get() = binding.icon

    override val adTag: TextView
        get() = binding.adBadge

    override val choices: ViewGroup
        get() = binding.choices
}

/**
 * The layout is inflated with parent, which NativeAdBannerView passes as itself when it builds its
 * delegate.
 */
fun nativeAdBannerCompactViewDelegate(): (ViewGroup) -> NativeAdBannerViewDelegate = { parent ->
    val binding = NativeBannerCompactBinding.inflate(LayoutInflater.from(parent.context), parent)
    NativeAdBannerCompactViewDelegate(binding)
}
