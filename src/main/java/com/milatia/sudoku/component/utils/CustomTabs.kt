/*
 * Opens URLs in a Custom Tab that shows the page title. If that launch throws, it calls a fallback
 * with the parsed URI instead, by default a plain ACTION_VIEW launch.
 */
package com.milatia.sudoku.component.utils

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

fun CustomTabsIntent(
    setShowTitle: Boolean = true,
): CustomTabsIntent {
    return CustomTabsIntent.Builder()
        .setShowTitle(setShowTitle)
        .build()
}

fun CustomTabsIntent.launchUrl(
    context: Context,
    url: String,
    fallback: Context.(Uri) -> Unit = { uri -> launchBrowser(uri) }
) {

    val uri = Uri.parse(url)

    // Any exception, such as no app handling Custom Tabs, is caught here so it reaches the
    // fallback and not the caller.
    kotlin.runCatching {
        launchUrl(context, uri)
    }
        .onFailure { fallback(context, uri) }
}


fun Context.launchCustomTabs(
    url: String,
    fallback: Context.(Uri) -> Unit = { uri -> launchBrowser(uri) }
): Unit = CustomTabsIntent()
    .launchUrl(
        context = this,
        url = url,
        fallback = fallback,
    )
