/*
 * Base fragment that injects dependencies in onCreate, inflates the subclass layout and hooks an
 * optional toolbar into the host activity's action bar. The toolbar is set after the view is
 * created and again on every resume. That way the fragment takes back the action bar when it
 * returns. Toasts and Firebase Analytics events go through the fragment's context.
 */
package com.example.st.sudoku.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.example.st.sudoku.utils.ADType
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.support.AndroidSupportInjection

abstract class BaseFragment : MvpAppCompatFragment(), BaseContract.View {

    /**
     * A value of 0 means no toolbar; subclasses override this with a view id.
     */
    @get:IdRes
    protected open val toolbarRes = 0

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(layout(), container, false)

    @CallSuper
    override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    @LayoutRes
    abstract fun layout(): Int

    /**
     * Passes null when there is no toolbar id or no view yet, which clears the action bar. The
     * host must be an AppCompatActivity or the cast fails.
     */
    private fun setupToolbar() {
        val toolbar = if (toolbarRes != 0 && view != null) {
            view?.findViewById<Toolbar>(toolbarRes)
        } else null

        (lifecycleActivity as AppCompatActivity).setSupportActionBar(toolbar)
    }

    override fun showToast(message: Int) {
        val messageString = getString(message)
        showToast(messageString)
    }

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    protected fun sendAnalyticsEvent(name: String, params: Bundle) {
        // Events are skipped while the fragment has no context.
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent(name, params)
        }
    }

    protected fun sendAdAnalyticEvent(name: String, adType: ADType) =
            sendAnalyticsEvent(name, bundleOf("ad_type" to adType.name))
}
