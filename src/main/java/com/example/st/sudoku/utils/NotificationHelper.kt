/*
 * Builds and posts app notifications on the default channel, and creates that channel on Android
 * 8.0 and later. Both methods read the channel id from the same string resource. On those versions
 * createChannel must run before notify, because a notification whose channel does not exist is not
 * shown. notify does nothing when POST_NOTIFICATIONS is not granted.
 */
package com.example.st.sudoku.utils

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.example.st.sudoku.R

object NotificationHelper {

    fun notify(context: Context, title: String, message: String, intent: PendingIntent) {
        val builder = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_default_id))
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, R.color.notification_app_name))
            .setContentIntent(intent)
            .setTicker(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))

        val notificationManager = NotificationManagerCompat.from(context)
        // The builder is filled in before this check, so a denied permission simply drops the
        // notification without raising an error.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Every notification uses id 0, so a new one replaces any earlier one that is still shown.
        notificationManager.notify(0, builder.build())
    }

    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            val channelId = context.getString(R.string.notification_channel_default_id)
            val channelTitle = context.getString(R.string.notification_channel_default_name)
            val channel = NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT)

            val notificationManager = context.getSystemService(NotificationManager::class.java)
            // Creating a channel that already exists only updates its name, so calling this again
            // does not reset settings the user changed.
            notificationManager!!.createNotificationChannel(channel)
        }
    }
}
