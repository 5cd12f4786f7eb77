/*
 * Names the factory type that builds a delegate from its parent view.
 */
package com.milatia.ads.nativetemplates

import android.view.ViewGroup

typealias NativeAdBannerViewDelegateProvider = (parent: ViewGroup) -> NativeAdBannerViewDelegate
