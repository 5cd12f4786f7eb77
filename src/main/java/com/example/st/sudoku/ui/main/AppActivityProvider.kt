/*
 * Functional interface that yields an Activity on demand, or null.
 */
package com.example.st.sudoku.ui.main

import android.app.Activity

fun interface AppActivityProvider {
    operator fun invoke(): Activity?
}
