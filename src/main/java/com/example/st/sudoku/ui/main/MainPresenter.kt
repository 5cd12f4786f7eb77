/*
 * Drives the main screen. On the first view attach it loads default configuration and then
 * initializes ads. It also applies the screen-timeout setting now and on every later change, and
 * offers the rate dialog while logging analytics for it. Rate dialog button callbacks only log
 * analytics events. On destroy it detaches ad callbacks and, when configured to, destroys banner
 * and interstitial ads. Most setup failures are recorded to Crashlytics and Timber rather than
 * thrown.
 */
package com.example.st.sudoku.ui.main

import androidx.core.os.bundleOf
import com.appodeal.ads.Appodeal
import com.arellomobile.mvp.InjectViewState
import com.example.st.sudoku.ads.InitializeAdsUseCase
import com.example.st.sudoku.data.models.InstallerStoreType
import com.example.st.sudoku.data.models.Setting
import com.example.st.sudoku.data.prefs.SettingsPreferences
import com.example.st.sudoku.utils.AdsHelper
import com.example.st.sudoku.utils.InstallerStoreTypeProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.milatia.sudoku.component.ui.base.BasePresenter
import com.milatia.sudoku.shared.config.domain.usecase.GetDestroyAdOnCloseUseCase
import com.milatia.sudoku.shared.config.domain.usecase.InitDefaultConfigUseCase
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber
import unnamed.performOnBackgroundOutOnMain
import javax.inject.Inject

@InjectViewState
class MainPresenter @Inject constructor(
    private val settingsPreferences: SettingsPreferences,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val installerStoreTypeProvider: InstallerStoreTypeProvider,
    private val adsHelper: AdsHelper,
    private val adsInitializer: InitializeAdsUseCase,
    private val initConfigDefaults: InitDefaultConfigUseCase,
    private val destroyAdOnClose: GetDestroyAdOnCloseUseCase,
) : BasePresenter<MainContract.View>(), MainContract.Presenter {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Ads are initialized only from initConfig's completion callback, not as a step in this
        // sequence.
        initConfig()
        initSettings()
        initRating()
    }

    private fun initConfig() {
        // Ads need the config defaults first, so initAds runs only on successful completion; on
        // error the failure is logged and this presenter never initializes ads.
        compositeDisposable += rxCompletable { initConfigDefaults() }
            .performOnBackgroundOutOnMain()
            .subscribeBy(
                onError = {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    Timber.e(it)
                },
                onComplete = {
                    initAds()
                }
            )
    }

    private fun initAds() {
        // runCatching keeps an initialization exception from escaping the completion callback.
        runCatching {
            adsInitializer()
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
            Timber.e(it)
        }
    }

    private fun initSettings() {
        // Current values are applied before subscribing, so the view's keep-screen state is set
        // even if no change ever arrives.
        onSettingChanged(settingsPreferences.screenTimeout)
        onSettingChanged(settingsPreferences.nightMode)
        // After onError the change stream ends, so later setting changes no longer reach the view.
        compositeDisposable += settingsPreferences.subscribeChanges()
            .performOnBackgroundOutOnMain()
            .subscribeBy(
                    onNext = {
                        onSettingChanged(it)
                    },
                    onError = {
                        it.printStackTrace()
                    },
            )
    }

    private fun onSettingChanged(setting: Setting) {

        // Only Setting.ScreenTimeout affects the view; any other Setting subtype takes the else
        // branch and does nothing.
        when (setting) {
            is Setting.ScreenTimeout -> onScreenTimeoutSettingChanged(setting)
            else -> Unit
        }
    }

    private fun onScreenTimeoutSettingChanged(setting: Setting.ScreenTimeout) {
        if (setting.isEnabled) {
            viewState.enableKeepScreenOn()
        } else {
            viewState.disableKeepScreenOn()
        }
    }

    private fun initRating() {
        // If provide or enableRateApp throws, the rate_enabled event is not logged.
        runCatching {
            val storeType: InstallerStoreType = installerStoreTypeProvider.provide()
            // The view needs a non-null String, so a null name becomes "" there, while analytics
            // gets the raw value. For example, a null name gives installer "" in the dialog
            // callbacks but null in rate_enabled.
            viewState.enableRateApp(storeType.type, storeType.name.orEmpty())
            onRateEnabled(storeType.type, storeType.name)
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
            Timber.e(it)
        }
    }

    private fun onRateEnabled(storeType: Int?, installer: String?) {
        // Every rate event logs "store" as "google" regardless of storeType, plus the store type
        // and the installer.
        firebaseAnalytics.logEvent(
            "rate_enabled",
            bundleOf("store" to "google", "store_type" to storeType, "installer" to installer)
        )
    }

    override fun onRateGoToMarketClick(storeType: Int?, installer: String?) {
        firebaseAnalytics.logEvent(
            "go_to_market",
            bundleOf("store" to "google", "store_type" to storeType, "installer" to installer)
        )
    }

    override fun onRateLaterClick(storeType: Int?, installer: String?) {
        firebaseAnalytics.logEvent(
            "rate_later",
            bundleOf("store" to "google", "store_type" to storeType, "installer" to installer)
        )
    }

    override fun onRateCancelClick(storeType: Int?, installer: String?) {
        firebaseAnalytics.logEvent(
            "rate_cancel",
            bundleOf("store" to "google", "store_type" to storeType, "installer" to installer)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears all three kinds of callbacks; only banner and interstitial ads are destroyed, and
        // only when destroyAdOnClose returns true.
        adsHelper.setInterstitialCallbacks(null)
        adsHelper.setBannerCallbacks(null)
        adsHelper.setRewardedVideoCallbacks(null)
        if (destroyAdOnClose()) {
            adsHelper.destroy(Appodeal.BANNER)
            adsHelper.destroy(Appodeal.INTERSTITIAL)
        }
    }
}
