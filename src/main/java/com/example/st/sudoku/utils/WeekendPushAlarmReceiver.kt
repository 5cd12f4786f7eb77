/*
 * Handles weekend alarm broadcasts by posting a local notification that opens the game screen
 * through a deep link. onReceive first injects its fields, then returns early if injection fails,
 * the user has been away for more than three weeks, the app is in the foreground, or the action is
 * not one of the two weekend actions. With a game in progress, the notification asks the user to
 * continue it. Otherwise it reads games from the database, picks the difficulty with the most
 * games, and passes that difficulty as the new-game argument. Each notification that is sent is
 * logged as an analytics event.
 */
package com.example.st.sudoku.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import com.example.st.sudoku.GameApp
import com.example.st.sudoku.R
import com.example.st.sudoku.data.Db
import com.example.st.sudoku.data.models.Game
import com.example.st.sudoku.data.prefs.GamePreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.GameStatus
import com.bravelin.component.prefs.ApplicationPreferences
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WeekendPushAlarmReceiver : BroadcastReceiver() {

    /**
     * These fields are filled by the application's injector inside onReceive, so nothing may read
     * them before inject runs.
     */
    @Inject
    lateinit var applicationPreferences: ApplicationPreferences
    @Inject
    lateinit var gamePreferences: GamePreferences
    @Inject
    lateinit var db: Db
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onReceive(context: Context, intent: Intent) {
        val applicationContext = context.applicationContext as GameApp
        // Any failure during injection silently skips the notification
        try {
            applicationContext.androidInjector().inject(this)
        } catch (t: Throwable) {
            return
        }

        // If user didn't open app for past three weeks - he doesn't want our notifications
        val lastSeenAt = applicationPreferences.lastSeenAt
        // A zero value counts as seen recently, so a user with no recorded visit is still
        // notified; otherwise the last visit must fall within three weeks before now.
        val seenRecently = lastSeenAt == 0L
                || lastSeenAt >= System.currentTimeMillis() - LAST_SEEN_DATE_INTERVAL
        if (!seenRecently) {
            return
        }

        // If User is using the app at the moment - skip notification
        if (applicationContext.isAppInForeground) {
            return
        }

        val args = Bundle()
        // title and message are assigned in every branch that does not return, which lets them be
        // vals declared before the when.
        val title: Int
        val message: Int
        when (intent.action) {
            ACTION_SATURDAY, ACTION_SUNDAY -> {
                if (gamePreferences.status == GameStatus.STARTED) {
                    // The continue request is carried by the presence of this key, with an empty
                    // string as its value.
                    args.putString(NOTIFICATION_REQUEST_CONTINUE_GAME, "")
                    title = R.string.notification_local_saturday_started_game_title
                    message = R.string.notification_local_saturday_started_game_message
                } else {
                    // Takes games created after one week before now; if there are none, it falls
                    // back to all finished games.
                    val lastWeekStartedGames = getGames(db.gameDao()
                            .getAfter(System.currentTimeMillis() - WEEK_INTERVAL))

                    val finishedGames = if (lastWeekStartedGames.isEmpty()) {
                        getGames(db.gameDao().getAllFinished())
                    } else {
                        lastWeekStartedGames
                    }
                    val mostPlayedDifficulty = findMostPlayedDifficulty(finishedGames)
                    // With no games at all, findMostPlayedDifficulty returns null and EASY is sent
                    // instead.
                    args.putSerializable(
                            NOTIFICATION_REQUEST_START_NEW_GAME,
                            mostPlayedDifficulty ?: Difficulty.EASY
                    )

                    title = R.string.notification_local_saturday_new_game_title
                    message = R.string.notification_local_saturday_new_game_message
                }
            }
            else -> return
        }

        // The pending intent opens game_fragment in the main navigation graph with args, so the
        // destination receives either the continue key or the start key with a difficulty.
        val contentIntent = NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_navigation)
                .setDestination(R.id.game_fragment)
                .setArguments(args)
                .createPendingIntent()

        NotificationHelper.notify(
                context,
                context.getString(title),
                context.getString(message),
                contentIntent
        )

        firebaseAnalytics.logEvent("local_notification_send", null)
    }

    /**
     * The query is subscribed on the IO scheduler, but blockingGet makes the calling thread wait
     * for the list, so onReceive gets the games synchronously.
     */
    private fun getGames(request: Single<List<Game>>): List<Game> {
        return request.subscribeOn(Schedulers.io()).blockingGet()
    }

    /**
     * Groups games by difficulty and returns the difficulty of the largest group; for example,
     * [HARD, EASY, HARD] gives HARD with two games. mutableMapOf keeps insertion order and
     * maxByOrNull keeps the first maximum, so a tie goes to the difficulty seen first, and an
     * empty list gives null.
     */
    private fun findMostPlayedDifficulty(finishedGames: List<Game>): Difficulty? {
        val gamesByDifficulty: MutableMap<Difficulty, MutableList<Game>> = mutableMapOf()
        for (game in finishedGames) {
            gamesByDifficulty.getOrPut(game.difficulty) { mutableListOf() }.add(game)
        }

        return gamesByDifficulty.values.maxByOrNull { it.size }?.getOrNull(0)?.difficulty
    }

    companion object {
        /**
         * These are the only intent actions onReceive acts on; any other action posts nothing.
         */
        const val ACTION_SATURDAY = "com.example.st.sudoku.alarm.saturday"
        const val ACTION_SUNDAY = "com.example.st.sudoku.alarm.sunday"

        /**
         * Keys placed in the deep-link argument bundle for the game screen.
         */
        const val NOTIFICATION_REQUEST_CONTINUE_GAME = "com.example.st.sudoku.notification.continue"
        const val NOTIFICATION_REQUEST_START_NEW_GAME = "com.example.st.sudoku.notification.start"

        /**
         * Equals 604,800,000 ms, so LAST_SEEN_DATE_INTERVAL is 1,814,400,000 ms.
         */
        private const val WEEK_INTERVAL = 7L * 24 * 60 * 60 * 1_000 // one week
        private const val LAST_SEEN_DATE_INTERVAL = 3 * WEEK_INTERVAL
    }
}
