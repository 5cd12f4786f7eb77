/*
 * Starts the activity only when some app resolves the intent; otherwise it silently does nothing.
 */
package com.milatia.sudoku.component.utils

import android.content.Context
import android.content.Intent

fun Context.safeStartActivity(
    intent: Intent
) {
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}
