/*
 * Throwable for ad helper failures, keeping an optional cause such as an SDK initialization error.
 */
package com.example.st.sudoku.utils

class AdsHelperException(
    message: String,
    override val cause: Throwable? = null
) : Throwable(message, cause)
