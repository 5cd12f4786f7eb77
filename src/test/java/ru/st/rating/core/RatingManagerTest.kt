/*
 * Checks that RatingManager copes with a listener that removes itself while being notified. Case
 * raises the change through onRatingMustShowChangeListener, and after addCase the manager is
 * expected to pass it on.
 */
package ru.st.rating.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RatingManagerTest {

    private class Case : RatingCase() {
        var mustShow = false

        fun signal() {
            mustShow = true
            onRatingMustShowChangeListener?.invoke(true)
        }

        override fun isRatingMustShow() = mustShow
    }

    @Test
    fun aListenerMayRemoveItselfWhenTold() {
        val manager = RatingManager(object : RatingPreferences {
            override var rateShowDate: Long? = null
        })
        val case = Case()
        manager.addCase(case)
        val told = mutableListOf<Boolean>()
        lateinit var listener: (Boolean) -> Unit
        // The listener removes itself from inside its own call; the manager must finish notifying
        // without failing and deliver true exactly once.
        listener = {
            told += it
            manager.removeOnRatingMustShowChangeListener(listener)
        }
        manager.addOnRatingMustShowChangeListener(listener)

        case.signal()

        assertTrue(manager.rateMustShow)
        assertEquals(listOf(true), told)
    }
}
