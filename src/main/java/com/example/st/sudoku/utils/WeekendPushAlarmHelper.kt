/*
 * Schedules two weekly repeating wake-up alarms, Saturday and Sunday. Each one sends a broadcast
 * to WeekendPushAlarmReceiver with its own action and request code. For each alarm,
 * setNextDayOfWeek moves a Calendar using the day and PUSH_TIME_HOUR:PUSH_TIME_MINUTE, and its
 * timeInMillis becomes the first trigger. Before scheduling, setupRepeatingAlarm looks the alarm
 * up with FLAG_NO_CREATE and skips it if its PendingIntent already exists. This means setupAlarm
 * can be called again and again without moving schedules already set.
 */
package com.example.st.sudoku.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.example.st.sudoku.extensions.setNextDayOfWeek
import java.util.Calendar

object WeekendPushAlarmHelper {

    fun setupAlarm(context: Context) {
        setSaturdayAlarm(context)
        setSundayAlarm(context)
    }

    private fun setSaturdayAlarm(context: Context) {
        Calendar.getInstance().run {
            setNextDayOfWeek(Calendar.SATURDAY, PUSH_TIME_HOUR, PUSH_TIME_MINUTE)
            // 7 × 24 × 3600 × 1000 = 604,800,000 ms. Request code 0 and the action string together
            // identify this alarm, so they must stay distinct from Sunday's.
            setupRepeatingAlarm(
                context = context,
                action = "com.example.st.sudoku.alarm.saturday",
                alarmId = 0,
                startTimeMillis = timeInMillis,
                intervalMillis = 604_800_000L // one week
            )
        }
    }

    private fun setSundayAlarm(context: Context) {
        Calendar.getInstance().run {
            setNextDayOfWeek(Calendar.SUNDAY, PUSH_TIME_HOUR, PUSH_TIME_MINUTE)
            setupRepeatingAlarm(
                context = context,
                action = "com.example.st.sudoku.alarm.sunday",
                alarmId = 1,
                startTimeMillis = timeInMillis,
                intervalMillis = 604_800_000L // one week
            )
        }
    }

    private fun isAlarmActive(context: Context, action: String, id: Int): Boolean {
        // With FLAG_NO_CREATE, getBroadcast returns null instead of creating a PendingIntent. The
        // match uses the request code and the intent's action and component, so these must equal
        // what setupRepeatingAlarm builds.
        val noActivePendingIntentFlag = PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        val intent = Intent(context, WeekendPushAlarmReceiver::class.java).apply {
            this.action = action
        }
        val pendingIntent = PendingIntent.getBroadcast(context, id, intent, noActivePendingIntentFlag)
        return pendingIntent != null
    }

    private fun setupRepeatingAlarm(
        context: Context,
        action: String,
        alarmId: Int,
        startTimeMillis: Long,
        intervalMillis: Long
    ) {
        val isActive = isAlarmActive(context, action, alarmId)
        if (!isActive) {
            // FLAG_UPDATE_CURRENT refreshes extras on a matching PendingIntent, and FLAG_IMMUTABLE
            // is required when targeting Android 12 or later.
            val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val intent = Intent(context, WeekendPushAlarmReceiver::class.java).apply {
                this.action = action
            }
            val pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, pendingIntentFlags)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // setRepeating is inexact on modern Android, so delivery may drift from the set time.
            // If startTimeMillis has already passed, the alarm fires right away.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                startTimeMillis,
                intervalMillis,
                pendingIntent
            )
        }
    }

    /**
     * Hour of day in 24-hour form, so 13 is 1 pm.
     */
    private const val PUSH_TIME_HOUR = 13
    private const val PUSH_TIME_MINUTE = 0
}
