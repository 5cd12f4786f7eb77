/*
 * dp multiplies by the system display density and px divides by it. The Int versions truncate, so
 * 3.dp at density 2.75 gives 8.
 */
package com.example.st.sudoku.extensions

import android.content.res.Resources

val Float.dp get() = this * Resources.getSystem().displayMetrics.density
val Float.px get() = this / Resources.getSystem().displayMetrics.density

val Int.dp get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Int.px get() = (this / Resources.getSystem().displayMetrics.density).toInt()
