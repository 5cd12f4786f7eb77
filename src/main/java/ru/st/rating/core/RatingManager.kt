/*
 * Collects rating cases by class and merges their signals into one rateMustShow flag, and
 * listeners hear of it only when it flips. A case can only turn the flag on, either when it is
 * added or through the listener installed on it, and only while no rating has been shown.
 * setRateWasShow clears the flag and stores the current time through RatingPreferences.
 */
package ru.st.rating.core

import kotlin.reflect.KClass

class RatingManager(private val ratingPreferences: RatingPreferences) {
    private val cases: MutableMap<KClass<out RatingCase>, RatingCase> by lazy { mutableMapOf() }
    private val mustShowChangeListeners by lazy { mutableListOf<(Boolean) -> Unit>() }

    /**
     * This is read once, at construction, from the stored show date.
     */
    var rateWasShow = ratingPreferences.rateShowDate != null
        private set
    var rateMustShow = false
        /**
         * Listeners are told only on a real change, so repeated true signals reach them once.
         */
        @Synchronized private set(value) {
            val change = field != value
            field = value
            if (change) dispatchRateMustShowChange(value)
        }

    private val caseOnRatingMustShowChangeListener: (Boolean) -> Unit = {
        updateRateMustShow(it)
    }

    fun <T: RatingCase> addCase(
        caseClass: KClass<T>,
        case: T,
    ) {
        cases[caseClass] = case
        // The new case is checked at once, so a threshold already met when it is added still
        // raises the flag.
        if (!rateMustShow) updateRateMustShow(case.isRatingMustShow())
        case.setOnRatingMustShowChangeListener(caseOnRatingMustShowChangeListener)
    }

    inline fun <reified T: RatingCase> addCase(
        case: T,
    ) = addCase(T::class, case)

    /**
     * Throws NullPointerException when no case is registered for that class.
     */
    fun <T: RatingCase> getCase(
        caseClass: KClass<T>,
    ): T = cases[caseClass] as? T ?: throw NullPointerException(
        "No rating case for ${caseClass.simpleName}"
    )

    inline fun <reified T: RatingCase> getCase(): T = getCase(T::class)

    fun addOnRatingMustShowChangeListener(listener: (Boolean) -> Unit) {
        if (!mustShowChangeListeners.contains(listener)) mustShowChangeListeners += listener
    }

    fun removeOnRatingMustShowChangeListener(listener: (Boolean) -> Unit) {
        mustShowChangeListeners -= listener
    }

    @Synchronized
    fun setRateWasShow() {
        rateWasShow = true
        rateMustShow = false
        ratingPreferences.rateShowDate = System.currentTimeMillis()
    }

    @Synchronized
    private fun updateRateMustShow(wantShow: Boolean) {
        if (canShowRating(wantShow)) rateMustShow = true
    }

    private fun canShowRating(wantShow: Boolean) = !rateWasShow && wantShow

    private fun dispatchRateMustShowChange(show: Boolean) {
        // A copy is walked, so a listener may remove itself when told.
        mustShowChangeListeners.toList().forEach { it(show) }
    }
}
