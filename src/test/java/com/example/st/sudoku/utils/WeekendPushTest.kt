/*
 * Tests the weekend reminders: the weekly alarms the app sets when it starts, and the notification
 * WeekendPushAlarmReceiver posts. Each receiver test calls onReceive directly with the Saturday or
 * Sunday action. What gets posted depends on the GamePreferences status, the rows in the Game
 * table, ApplicationPreferences.lastSeenAt and the calls made on appLifecycleObserver. Results are
 * read from Robolectric's shadow AlarmManager, NotificationManager and PendingIntent. setUp grants
 * POST_NOTIFICATIONS, which Android 13 and later require at runtime before an app can post.
 */
package com.example.st.sudoku.utils

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravelin.component.prefs.ApplicationPreferences
import com.example.st.sudoku.GameApp
import com.example.st.sudoku.R
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.models.Game
import com.example.st.sudoku.data.prefs.GamePreferences
import com.example.st.sudoku.ui.main.MainActivity
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.GameStatus
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import com.example.st.sudoku.forgetDatabase

@RunWith(AndroidJUnit4::class)
class WeekendPushTest {

    private val app: GameApp = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read returns the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        forgetDatabase()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        Db.getInstance(app).close()
    }

    @Test
    fun appStartSetsWeeklyAlarmsForNextSaturdayAndSundayAtOne() {
        // This test schedules nothing itself; the alarms come from app start. They are keyed by
        // the action of each alarm's PendingIntent, so a second alarm with the same action would
        // replace the first in the map.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .associateBy { shadowOf(it.operation).savedIntent.action }
        val now = System.currentTimeMillis()
        mapOf(
            WeekendPushAlarmReceiver.ACTION_SATURDAY to Calendar.SATURDAY,
            WeekendPushAlarmReceiver.ACTION_SUNDAY to Calendar.SUNDAY,
        ).forEach { (action, day) ->
            val alarm = alarms.getValue(action)
            val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
            // Calendar uses the default time zone, so day and hour are local time; 13 is 1 pm.
            assertEquals(listOf(day, 13, 0), listOf(at.get(Calendar.DAY_OF_WEEK), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
            // The next trigger must fall within one week: on a Saturday at 14:00, the Saturday
            // alarm lands on the following Saturday at 13:00, 6 days 23 hours ahead.
            assertTrue(alarm.triggerAtMs in now..now + WEEK)
            assertEquals(WEEK, alarm.intervalMs)
        }
    }

    @Test
    fun startedGameInTheBackgroundGetsTheContinueNotification() {
        GamePreferences(app).status = GameStatus.STARTED

        WeekendPushAlarmReceiver().onReceive(app, Intent(WeekendPushAlarmReceiver.ACTION_SATURDAY))

        val notification = notifications.single()
        assertEquals(
            app.getString(R.string.notification_local_saturday_started_game_title),
            notification.extras.getString(Notification.EXTRA_TITLE)
        )
        // The deep-link PendingIntent can hold a back stack of intents; the last one is the intent
        // that opens MainActivity.
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The last id in KEY_DEEP_LINK_IDS is the destination the deep link opens.
        assertEquals(R.id.game_fragment, intent.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)!!.last())
        assertTrue(
            intent.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS)!!
                .containsKey(WeekendPushAlarmReceiver.NOTIFICATION_REQUEST_CONTINUE_GAME)
        )
    }

    @Test
    fun withoutAStartedGameTheMostPlayedDifficultyIsOffered() {
        val now = System.currentTimeMillis()
        // Room rejects queries on the main thread by default, so the inserts run on the io
        // scheduler, and blockingAwait holds the test until they finish. Two HARD games against
        // one EASY make HARD the most played.
        Completable.fromAction {
            listOf(Difficulty.EASY, Difficulty.HARD, Difficulty.HARD).forEach {
                Db.getInstance(app).gameDao().insert(Game(0, it, 60_000L, now - 3_600_000L, now - 60_000L))
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()

        WeekendPushAlarmReceiver().onReceive(app, Intent(WeekendPushAlarmReceiver.ACTION_SUNDAY))

        val notification = notifications.single()
        assertEquals(
            app.getString(R.string.notification_local_saturday_new_game_title),
            notification.extras.getString(Notification.EXTRA_TITLE)
        )
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(
            Difficulty.HARD,
            intent.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS)!!
                .getSerializable(WeekendPushAlarmReceiver.NOTIFICATION_REQUEST_START_NEW_GAME)
        )
    }

    @Test
    fun nothingIsPostedInTheForegroundNorAfterThreeWeeksAway() {
        app.appLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        // The lifecycle observer has just received onStart, and no notification may be posted.
        WeekendPushAlarmReceiver().onReceive(app, Intent(WeekendPushAlarmReceiver.ACTION_SATURDAY))
        assertTrue(notifications.isEmpty())

        app.appLifecycleObserver.onStop(ProcessLifecycleOwner.get())
        // Written after onStop() so it is the last value set before the receiver runs; 22 days is
        // past the three weeks in the test name.
        ApplicationPreferences(app).lastSeenAt = System.currentTimeMillis() - 22 * DAY
        WeekendPushAlarmReceiver().onReceive(app, Intent(WeekendPushAlarmReceiver.ACTION_SATURDAY))
        assertTrue(notifications.isEmpty())
    }

    private companion object {
        /**
         * The L suffix makes DAY and WEEK Long, so assertEquals(WEEK, alarm.intervalMs) compares
         * two Longs; a boxed Int and a boxed Long would never be equal.
         */
        const val DAY = 24 * 60 * 60 * 1_000L
        const val WEEK = 7 * DAY
    }
}
