/*
 * Checks whether the Galaxy Store can show an in-app review for this app, and opens that review
 * screen. isAvailable suspends through a chain of checks: it looks up this app's own package, then
 * the store's metadata flag, then makes a broadcast round trip whose reply resumes the coroutine
 * with the authority flag and deeplink. Each failed check resumes with the unavailable result
 * instead of throwing. requestReview takes a deeplink, such as the one from that result, and
 * starts the store screen with it.
 */
package ru.st.rating.samsunginapp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

class SamsungInAppReview @Inject constructor(private val applicationContext: Context) {

  suspend fun isAvailable(): SamsungInAppReviewResult {
    return suspendCancellableCoroutine { continuation ->
      val packageName = applicationContext.packageName
      Timber.d("Starting availability check for $packageName")

      // 1. Проверка установки приложения
      try {
        // Only a NameNotFoundException from this lookup ends the check early.
        applicationContext.packageManager.getPackageInfo(packageName, 0)
      } catch (e: PackageManager.NameNotFoundException) {
        Timber.d("$packageName is not installed in your device")
        continuation.unavailable()
        return@suspendCancellableCoroutine
      }

      // 2. Проверка поддержки In-App Review в Galaxy Apps
      try {
        // GET_META_DATA is needed so that ai.metaData holds the manifest metadata read below.
        val ai = applicationContext.packageManager.getApplicationInfo(
          "com.sec.android.app.samsungapps",
          PackageManager.GET_META_DATA
        )
        // A missing key reads as the default 0, so it is treated the same as a store that reports
        // no support.
        val inAppSupport =
          ai.metaData.getInt("com.sec.android.app.samsungapps.review.inappReview", 0)
        if (inAppSupport == 0) {
          Timber.d("GalaxyStore does not support in-app review function. Please update the GalaxyStore to the latest version.")
          continuation.unavailable()
          return@suspendCancellableCoroutine
        }
      } catch (e: PackageManager.NameNotFoundException) {
        Timber.e(e, "GalaxyStore is not installed in your device")
        continuation.unavailable()
        return@suspendCancellableCoroutine
      }

      // 3. Отправляем Intennt для проверки полномочий
      val intent = Intent("com.sec.android.app.samsungapps.REQUEST_INAPP_REVIEW_AUTHORITY").apply {
        // Limits delivery of the request broadcast to the store package.
        setPackage("com.sec.android.app.samsungapps")
        // Tells the store which app is asking, so the reply concerns this app.
        putExtra("callerPackage", applicationContext.packageName)
      }

      // 4. Регистрируем BroadcastReceiver для получения ответа
      val filter = IntentFilter().apply {
        addAction("com.sec.android.app.samsungapps.RESPONSE_INAPP_REVIEW_AUTHORITY")
      }

      // Handles a single reply: it unregisters itself first, so later broadcasts with the same
      // action are not received.
      val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
          applicationContext.unregisterReceiver(this)
          Timber.d("Authority checked. Got response")

          val hasAuthority = intent!!.getBooleanExtra("hasAuthority", false)
          val errorCode = intent.getIntExtra("errorCode", 0)

          // Any positive errorCode gives the unavailable result. An absent extra reads as 0 and
          // counts as success.
          if (errorCode > 0) {
            Timber.d("hasAuthority : $hasAuthority, errorCode : $errorCode")
            continuation.unavailable()
          } else {
            val deeplinkUri = intent.getStringExtra("deeplinkUri")
            Timber.d("hasAuthority : $hasAuthority, deeplinkUri : $deeplinkUri")
            // hasAuthority is passed on as received, so it can still be false here. deeplinkUri is
            // null if the extra is missing.
            continuation.resume(SamsungInAppReviewResult(hasAuthority = hasAuthority, deeplinkUri = deeplinkUri))
          }
        }
      }

      // From TIRAMISU on, a receiver flag is required. RECEIVER_EXPORTED lets the reply from the
      // store, another package, reach this receiver.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        applicationContext.registerReceiver(
          broadcastReceiver,
          filter,
          Context.RECEIVER_EXPORTED
        )
      } else {
        applicationContext.registerReceiver(broadcastReceiver, filter)
      }

      // Sent only now that the receiver is registered, so the reply can't come before it.
      applicationContext.sendBroadcast(intent)
      Timber.d("Checking review authority from GalaxyStore server...")

      // If the coroutine is cancelled before a reply arrives, the receiver is removed here. The
      // catch covers the case where onReceive already removed it.
      continuation.invokeOnCancellation {
        try {
          applicationContext.unregisterReceiver(broadcastReceiver)
          Timber.d("BroadcastReceiver unregistered.")
        } catch (e: Throwable) {
          // receiver уже удалён или не был зарегистрирован
          Timber.e(e, "Receiver was not registered or already unregistered")
        }
      }
    }
  }

  /**
   * Uses the given activity rather than the application context to start the store screen.
   */
  fun requestReview(activity: Activity, deeplinkUri: String) {
    Timber.d("Requesting review with deeplinkUri: $deeplinkUri")
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUri)).apply {
      setPackage("com.sec.android.app.samsungapps")
      // FLAG_INCLUDE_STOPPED_PACKAGES lets the intent match the store even when it is in the
      // stopped state.
      addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP or
          Intent.FLAG_INCLUDE_STOPPED_PACKAGES
      )
    }

    activity.startActivity(intent)
  }

  /**
   * Shared failure path: resumes with hasAuthority false and a null deeplinkUri, so failed checks
   * return a value rather than throw.
   */
  private fun Continuation<SamsungInAppReviewResult>.unavailable() {
    resume(SamsungInAppReviewResult(hasAuthority = false, deeplinkUri = null))
  }
}
