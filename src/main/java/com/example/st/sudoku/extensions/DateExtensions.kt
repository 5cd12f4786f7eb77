/*
 * Moves the calendar to the next dayOfWeek at minHour:minMinute and zeroes the seconds and
 * milliseconds. Today counts only if that time has not yet passed.
 */
package com.example.st.sudoku.extensions

import java.util.Calendar

fun Calendar.setNextDayOfWeek(dayOfWeek: Int, minHour: Int, minMinute: Int) {
    val minuteOfDay = minMinute + minHour * 60
    val currentMinuteOfDay = get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE)
    if (get(Calendar.DAY_OF_WEEK) == dayOfWeek) {
        if (currentMinuteOfDay >= minuteOfDay) add(Calendar.DATE, 7)
    } else {
        // For example, a Monday (2) target from a Friday (6) gives 7 + 2 - 6 = 3 days ahead.
        val dow = 7 + dayOfWeek - get(Calendar.DAY_OF_WEEK)
        add(Calendar.DATE, dow % 7)
    }
    set(Calendar.HOUR_OF_DAY, minHour)
    set(Calendar.MINUTE, minMinute)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
