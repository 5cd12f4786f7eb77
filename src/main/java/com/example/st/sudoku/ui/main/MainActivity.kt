/*
 * Hosts the navigation graph in R.id.navHostFragment and acts as MainPresenter's view. At creation
 * it applies edge-to-edge bar styling and the orientation lock. It toggles the keep-screen-on
 * window flag, configures AppRate so button choices are reported back to the presenter, and
 * finishes when navigation cannot go up. Injection registers it with the AppActivityHolder and
 * supplies the presenter through presenterProvider.
 */
package com.example.st.sudoku.ui.main

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.example.st.sudoku.R
import com.milatia.sudoku.component.ui.base.BaseFragmentActivity
import com.milatia.sudoku.component.ui.extensions.isDarkModeOn
import com.vorlonsoft.android.rate.AppRate
import javax.inject.Inject
import javax.inject.Provider

class MainActivity : BaseFragmentActivity(), MainContract.View {
    /**
     * Held in a field because the holder keeps only a weak reference; a lambda passed inline would
     * have no strong owner and could be collected, after which the holder would return null.
     */
    private val activityProvider = AppActivityProvider { this }

    @InjectPresenter
    lateinit var presenter: MainPresenter

    /**
     * Called by the injector; the registered provider then returns this activity for as long as
     * the activity object is reachable.
     */
    @Inject
    internal fun setActivityProvider(holder: AppActivityHolder) {
        holder.setProvider(activityProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val navigationBarColor = ContextCompat.getColor(this, R.color.windowNavigationBarColor)
        // One color is used in both modes; the light style receives it as both scrim and dark
        // scrim.
        enableEdgeToEdge(
            navigationBarStyle = if (isDarkModeOn()) {
                SystemBarStyle.dark(navigationBarColor)
            } else {
                SystemBarStyle.light(navigationBarColor, navigationBarColor)
            }
        )
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait; when R.bool.is_tablet is true the requested orientation
        // is left unchanged.
        if (!resources.getBoolean(R.bool.is_tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun layout(): Int = R.layout.activity_main

    override fun enableKeepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun disableKeepScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun enableRateApp(storeType: Int, installer: String) {
        // Only configures AppRate; each dialog button maps to a presenter callback with the same
        // store type and installer, and any other button value is ignored.
        AppRate.with(this)
            .setStoreType(storeType)
            .setOnClickButtonListener { which ->
                when (which.toInt()) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        presenter.onRateGoToMarketClick(storeType, installer)
                    }

                    DialogInterface.BUTTON_NEUTRAL -> {
                        presenter.onRateLaterClick(storeType, installer)
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        presenter.onRateCancelClick(storeType, installer)
                    }
                }
            }
    }

    override fun showError(message: Int) {
        showToast(message)
    }

    override fun onSupportNavigateUp(): Boolean = findNavController().navigateUp()

    override fun onBackPressed() {
        // navigateUp returns false at the graph's start destination, so pressing back there closes
        // the activity.
        if (!onSupportNavigateUp()) {
            finish()
        }
    }

    private fun findNavController(): NavController = findNavController(R.id.navHostFragment)

    /**
     * The binder calls this when a presenter instance is needed, so presenterProvider must already
     * be injected by then.
     */
    @ProvidePresenter
    fun providePresenter(): MainPresenter {
        return presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: Provider<MainPresenter>
}
