/*
 * Base for a rating rule: subclasses decide isRatingMustShow and report changes through a listener
 * that only this module can install.
 */
package ru.st.rating.core

abstract class RatingCase {
    protected var onRatingMustShowChangeListener: ((Boolean) -> Unit)? = null

    internal fun setOnRatingMustShowChangeListener(listener: ((Boolean) -> Unit)?) {
        onRatingMustShowChangeListener = listener
    }

    abstract fun isRatingMustShow(): Boolean
}
