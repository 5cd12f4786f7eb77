/*
 * Base for injected Moxy activities. onCreate injects and then sets the layout from layout(), and
 * the activity serves as the Android injector for its fragments. Subclasses still implement
 * showError, which the contract declares without a body.
 */
package com.milatia.sudoku.component.ui.base

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.arellomobile.mvp.MvpAppCompatActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseFragmentActivity : MvpAppCompatActivity(), BaseContract.View, HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, where Moxy builds the presenters from the injected
        // providers and restored fragments ask this activity for their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so layout() is called on a created activity whose fields are
        // already injected.
        setContentView(layout())
    }

    @LayoutRes
    abstract fun layout(): Int

    /**
     * Fragments injected through AndroidSupportInjection look up this injector on their host
     * activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun showToast(message: Int) {
        showToast(getString(message))
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
