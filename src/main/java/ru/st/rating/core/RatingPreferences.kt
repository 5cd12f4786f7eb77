/*
 * Holds the time the rating was shown, or null when it is not set.
 */
package ru.st.rating.core

interface RatingPreferences {
    var rateShowDate: Long?
}
