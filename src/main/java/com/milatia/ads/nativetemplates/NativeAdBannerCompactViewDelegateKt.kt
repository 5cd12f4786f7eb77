@file:JvmName("NativeAdBannerCompactViewDelegateKt")

package com.milatia.ads.nativetemplates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.milatia.ads.nativetemplates.databinding.NativeBannerCompactBinding

fun nativeAdBannerCompactViewDelegate(): (ViewGroup) -> NativeAdBannerViewDelegate = { parent ->
    val binding = NativeBannerCompactBinding.inflate(LayoutInflater.from(parent.context), parent)
    NativeAdBannerCompactViewDelegate(binding)
}
