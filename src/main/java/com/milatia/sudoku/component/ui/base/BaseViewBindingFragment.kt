package com.milatia.sudoku.component.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.arellomobile.mvp.MvpAppCompatFragment
import com.milatia.sudoku.component.ui.extensions.isDarkModeOn
import com.milatia.sudoku.component.ui.extensions.setupWindowBars
import dagger.android.support.AndroidSupportInjection

/**
 * Subclasses provide the layout and binding; this base injects, inflates, and sets up the toolbar
 * and window bars.
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : MvpAppCompatFragment(), BaseContract.View {

    /**
     * Bound to the view inflated from layout().
     */
    abstract val viewBinding: VB

    /**
     * Id of a Toolbar in the layout that becomes the action bar; 0 means none.
     */
    @get:IdRes
    protected open val toolbarRes: Int = 0

    /**
     * Dark status bar icons on a light theme unless a screen says otherwise.
     */
    protected open val showLightStatusBar: Boolean
        get() = !requireContext().isDarkModeOn()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, where Moxy builds the presenter from the injected
        // provider.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layout(), container, false)

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Done again on resume so the toolbar of the visible fragment becomes the action bar after
        // returning from another screen.
        setupToolbar()
        // The window is shared by every fragment of the activity, so each fragment sets its status
        // bar again when it becomes visible.
        setupWindowBars(showLightStatusBar)
    }

    @LayoutRes
    abstract fun layout(): Int

    private fun setupToolbar() {
        // With toolbarRes 0, or when no view exists, null is passed to setSupportActionBar.
        val toolbar = if (toolbarRes != 0) view?.findViewById<Toolbar>(toolbarRes) else null
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        // The up arrow is handled by the activity's onSupportNavigateUp.
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showToast(message: Int) {
        showToast(getString(message))
    }

    override fun showToast(message: String) {
        // requireContext throws when the fragment is not attached, so this must not run after
        // detach.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showError(message: Int) {
        // Errors appear as a plain short toast, the same as any other message.
        showToast(message)
    }
}
