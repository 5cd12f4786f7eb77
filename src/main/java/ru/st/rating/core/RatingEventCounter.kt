/*
 * Stores one integer count for each event name.
 */
package ru.st.rating.core

interface RatingEventCounter {
    fun setCount(event: String, count: Int)

    fun getCount(event: String): Int
}
