/*
 * Contract for starting the ad SDK; one call performs the whole setup.
 */
package com.example.st.sudoku.ads

interface AdsInitializer {

    fun initialize()
}
