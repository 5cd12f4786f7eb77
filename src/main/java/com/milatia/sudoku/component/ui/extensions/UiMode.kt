/*
 * Reports night mode from the uiMode night bits; a missing configuration gives false.
 */
package com.milatia.sudoku.component.ui.extensions

import android.content.Context
import android.content.res.Configuration

fun Context.isDarkModeOn() = this.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
