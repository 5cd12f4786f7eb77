package com.example.st.sudoku.utils

/**
 * Utility class to format game time.
 */
object GameTimeFormatter {

    /** Time format as minutes and zero-padded seconds. */
    private const val GAME_TIME_FORMAT = "%d:%02d"

    /**
     * Formats the time as string.
     */
    fun format(time: Long): String = String.format(
            GAME_TIME_FORMAT,
            time / 60000,
            (time / 1000) % 60
    )
}
