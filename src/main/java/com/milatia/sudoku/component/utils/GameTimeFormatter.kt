/*
 * Formats elapsed milliseconds as minutes and two-digit seconds.
 */
package com.milatia.sudoku.component.utils

import java.util.Locale

internal object GameTimeFormatter {
    private const val GAME_TIME_FORMAT = "%d:%02d"

    fun format(time: Long): String {
        val minutes = time / 60000
        // Seconds wrap at 60 but minutes never roll into hours; for example, 3725000 ms gives
        // 62:05.
        val seconds = time / 1000 % 60

        return String.format(Locale.getDefault(), GAME_TIME_FORMAT, minutes, seconds)
    }
}
