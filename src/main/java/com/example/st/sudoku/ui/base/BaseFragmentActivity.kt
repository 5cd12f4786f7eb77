/*
 * Activity base that supplies the support-fragment injector that BaseFragment's
 * AndroidSupportInjection call looks up in its host.
 */
package com.example.st.sudoku.ui.base

import androidx.fragment.app.Fragment

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

abstract class BaseFragmentActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector() = dispatchingAndroidInjector
}
