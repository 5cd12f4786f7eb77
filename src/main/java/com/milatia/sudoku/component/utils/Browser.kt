/*
 * Opens a URI, or a URL string parsed into one, in any app that handles ACTION_VIEW.
 */
package com.milatia.sudoku.component.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.launchBrowser(
    uri: Uri,
) = safeStartActivity(
    Intent(
        Intent.ACTION_VIEW,
        uri
    )
)

fun Context.launchBrowser(
    url: String,
) = with(Uri.parse(url)) {
    launchBrowser(this)
}
