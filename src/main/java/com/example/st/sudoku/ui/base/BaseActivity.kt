/*
 * Base activity that injects dependencies, inflates the layout a subclass names and shows short
 * toasts on behalf of its presenter.
 */
package com.example.st.sudoku.ui.base

import android.os.Bundle
import android.widget.Toast

import androidx.annotation.CallSuper

import dagger.android.AndroidInjection

abstract class BaseActivity : MvpAppCompatActivity(), BaseContract.View {

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members exist before the superclass
        // starts its own setup.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(layout())
    }

    abstract fun layout(): Int

    override fun showToast(message: Int) {
        val messageString = getString(message)
        showToast(messageString)
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
