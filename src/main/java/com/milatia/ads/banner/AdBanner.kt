/*
 * Shows Appodeal ads inside Compose layouts. AdaptiveAdBanner measures its one child to the
 * anchored adaptive banner size for the available width, and AdBanner hosts Appodeal's banner
 * view, which is shown once an Activity is found. AdUpdatableNativeBanner runs a polling loop that
 * swaps in a newly loaded native ad after each refresh interval. While no ad has been shown, it
 * waits on nativeBannerCountFlow, which turns Appodeal native callbacks into counts of available
 * ads. AdNativeBanner registers or unregisters the current ad on a NativeAdBannerView and destroys
 * that view on release.
 */
package com.milatia.ads.banner

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.viewinterop.AndroidView
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import com.google.android.gms.ads.AdSize
import com.milatia.ads.nativetemplates.NativeAdBannerView
import com.milatia.ads.nativetemplates.NativeAdBannerViewDelegate
import com.milatia.ads.nativetemplates.nativeAdBannerCompactViewDelegate
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first

/**
 * Lower bound, in milliseconds, for the refresh interval of AdUpdatableNativeBanner.
 */
private const val refreshIntervalMin = 5000L

@Composable
fun AdaptiveAdBanner(
	modifier: Modifier = Modifier,
	placement: String? = null,
) {
	val context = LocalContext.current
	// Sizes the banner to the anchored adaptive ad size for the available width.
	val measurePolicy = remember(context) {
		// The ad size API takes a width in dp, so maxWidth is divided by density: 1080 px at
		// density 2.75 gives 392.7, which rounds to 393 dp.
		MeasurePolicy { measurables, constraints ->
			val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
				context,
				(constraints.maxWidth / density).roundToInt()
			)
			// The pixel size is clamped to the incoming constraints so the child is never measured
			// larger than the parent allows.
			val width = min(adSize.getWidthInPixels(context), constraints.maxWidth)
			val height = min(adSize.getHeightInPixels(context), constraints.maxHeight)
			val placeables = measurables.map {
				it.measure(
					constraints.copy(
						minWidth = min(constraints.minWidth, width),
						maxWidth = width,
						minHeight = min(constraints.minHeight, height),
						maxHeight = height,
					)
				)
			}

			// The layout takes the full max width and the ad's height, and the child is placed at
			// the left edge.
			layout(constraints.maxWidth, height) {
				placeables.forEach { it.place(0, 0) }
			}
		}
	}

	Layout(
		content = {
			AdBanner(placement = placement)
		},
		modifier = modifier,
		measurePolicy = measurePolicy,
	)
}

@Composable
fun AdBanner(
	modifier: Modifier = Modifier,
	placement: String? = null,
) {
	AndroidView(
		factory = {
			Appodeal.getBannerView(it)
		},
		modifier = modifier,
		update = {
			val context = it.context
			findActivity(context)?.let { activity ->
				if (placement != null)
					// Runs in AndroidView's update, so it runs again on recomposition; if no
					// Activity is found, nothing is shown.
					Appodeal.show(activity, Appodeal.BANNER_VIEW, placement)
				else Appodeal.show(activity, Appodeal.BANNER_VIEW)
			}
		}
	)
}

/**
 * Unwraps ContextWrapper layers until an Activity is found, and returns null when the chain ends
 * at a context that is not a wrapper.
 */
private fun findActivity(context: Context): Activity? {
	var current = context
	while (current is ContextWrapper) {
		if (current is Activity) return current
		current = current.baseContext
	}
	return null
}

@Composable
fun AdUpdatableNativeBanner(
	modifier: Modifier = Modifier,
	placement: String? = null,
	refreshInterval: Long = 30_000,
) {
	// Values below the minimum are raised, so 2000 becomes 5000.
	val refreshInterval = max(refreshIntervalMin, refreshInterval)
	val nativeAd = remember { mutableStateOf<NativeAd?>(null) }
	// Keyed on Unit, so the loop starts once and does not restart when refreshInterval changes; it
	// is cancelled when this composable leaves composition.
	LaunchedEffect(Unit) {
		while (true) {
			val ad = if (Appodeal.isLoaded(Appodeal.NATIVE)) {
				Appodeal.getNativeAds(1).firstOrNull()
			} else null
			if (ad != null) {
				nativeAd.value = ad
			} else if (nativeAd.value == null) {
				// Nothing shown yet: wait for an ad to become available instead of the full interval.
				withTimeoutOrNull(refreshInterval * 2) {
					// dropWhile skips zero counts, so first() resumes on the first positive count;
					// with the default interval the wait ends after 60 s at most, and continue
					// re-checks without a delay.
					nativeBannerCountFlow().dropWhile { it == 0 }.first()
				}
				continue
			}
			// If no new ad is loaded but one is already shown, the old ad stays and the loop
			// sleeps.
			delay(refreshInterval)
		}
	}
	AdNativeBanner(
		nativeAd.value,
		modifier = modifier,
		placement = placement,
	)
}

internal fun nativeBannerCountFlow(): Flow<Int> =
	callbackFlow {
		// Every callback except the click sends the current available count; the result of trySend
		// is ignored.
		val callbacks = object : NativeCallbacks {
			override fun onNativeLoaded() {
				trySend(Appodeal.getAvailableNativeAdsCount())
			}

			override fun onNativeFailedToLoad() {
				trySend(Appodeal.getAvailableNativeAdsCount())
			}

			override fun onNativeShown(nativeAd: NativeAd) {
				trySend(Appodeal.getAvailableNativeAdsCount())
			}

			override fun onNativeShowFailed(nativeAd: NativeAd) {
				trySend(Appodeal.getAvailableNativeAdsCount())
			}

			override fun onNativeClicked(nativeAd: NativeAd) = Unit
			override fun onNativeExpired() {
				trySend(Appodeal.getAvailableNativeAdsCount())
			}
		}
		// Appodeal keeps a single native callback, so this replaces any earlier one, and closing
		// the flow clears it to null.
		Appodeal.setNativeCallbacks(callbacks)
		awaitClose { Appodeal.setNativeCallbacks(null) }
	}

@Composable
fun AdNativeBanner(
	ad: NativeAd?,
	modifier: Modifier = Modifier,
	placement: String? = null,
	delegateProvider: (ViewGroup) -> NativeAdBannerViewDelegate = nativeAdBannerCompactViewDelegate(),
) {
	AndroidView(
		factory = { NativeAdBannerView(it, delegateProvider) },
		modifier = modifier,
		onRelease = { view -> view.destroy() },
		update = { view ->
			if (ad == null) {
				// A null ad detaches whatever ad the view showed before.
				view.unregisterView()
			} else {
				if (placement == null) view.registerView(ad)
				else view.registerView(ad, placement)
			}
		}
	)
}
