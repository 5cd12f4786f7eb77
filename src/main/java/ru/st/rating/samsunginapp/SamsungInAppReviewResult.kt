/*
 * Holds the store's authority answer and the review deeplink, which can be null.
 */
package ru.st.rating.samsunginapp

data class SamsungInAppReviewResult(val hasAuthority: Boolean, val deeplinkUri: String?)
