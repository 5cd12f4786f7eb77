// Stand-in for Appodeal's initialisation result types (com.appodeal.ads.initializing).
package com.appodeal.ads.initializing

fun interface ApdInitializationCallback {
    /** Called with null when every ad type initialised without errors. */
    fun onInitializationFinished(errors: MutableList<ApdInitializationError>?)
}

class ApdInitializationError(message: String) : Exception(message)
