/*
 * Navigation calls that never throw. The id overload reports any navigate failure to Crashlytics
 * and drops it, and the NavDirections overload passes its action id and arguments to that
 * overload.
 */
package com.example.st.sudoku.extensions

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun NavController.safeNavigate(directions: NavDirections) {
    // An error that escapes to this level, such as one from reading directions, is dropped without
    // being recorded.
    runCatching {
        safeNavigate(directions.actionId, directions.arguments)
    }
}

fun NavController.safeNavigate(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    runCatching {
        navigate(resId, args, navOptions, navigatorExtras)
    }.onFailure { FirebaseCrashlytics.getInstance().recordException(it) }
}
