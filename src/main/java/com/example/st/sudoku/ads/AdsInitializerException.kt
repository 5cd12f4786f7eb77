/*
 * Wraps an ad initialization error as its cause for logging and reporting.
 */
package com.example.st.sudoku.ads

class AdsInitializerException(
    message: String,
    override val cause: Throwable? = null,
) : Throwable(message, cause)
