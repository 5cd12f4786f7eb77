/*
 * Logs a Firebase Analytics event whose single parameter, ad_type, holds the name of adType.
 */
package com.example.st.sudoku.extensions

import androidx.core.os.bundleOf

import com.example.st.sudoku.utils.ADType
import com.google.firebase.analytics.FirebaseAnalytics

fun FirebaseAnalytics.logAdEvent(name: String, adType: ADType) {
    logEvent(name, bundleOf("ad_type" to adType.name))
}
