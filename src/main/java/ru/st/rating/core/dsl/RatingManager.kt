/*
 * Builds a RatingManager over context-backed preferences, then applies the configuration block to
 * it.
 */
package ru.st.rating.core.dsl

import android.content.Context
import ru.st.rating.core.RatingManager
import ru.st.rating.core.RatingPreferencesImpl

fun ratingManager(context: Context, ratingManagerDeclaration: RatingManager.() -> Unit) =
    RatingManager(RatingPreferencesImpl(context)).apply(ratingManagerDeclaration)
