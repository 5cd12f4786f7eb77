/*
 * Use case that starts ad setup by delegating to the injected AdsInitializer.
 */
package com.example.st.sudoku.ads

import javax.inject.Inject

class InitializeAdsUseCase @Inject constructor(
    private val adsInitializer: AdsInitializer,
) {

    operator fun invoke() {
        adsInitializer.initialize()
    }
}
