/*
 * Builds and posts one high-priority booking notification that opens HomeActivity when tapped. On
 * Android O and later, it first registers the channel. It then wraps a HomeActivity intent in a
 * PendingIntent and hands the built notification to NotificationManagerCompat under a fixed id.
 * Below O, the method does nothing.
 */
package com.garvotia.hopes.cura.nextofkin.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.views.menus.home.HomeActivity

object NotificationUtils {

    /**
     * The builder must use the same id as the channel created below, or the notification has no
     * channel to post to.
     */
    val CHANNEL_ID: String = "1000"
    /**
     * Because this id is fixed, each new post replaces the previous notification instead of adding
     * another.
     */
    val notificationId = 11

    val ACTION_CHECK_IN = "ACTION_CHECK_IN"
    val EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID"

    fun showConfirmedBooking(ctx: Context) {
        // NotificationChannel exists only from API 26, so the whole body is gated on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            var importance = NotificationManager.IMPORTANCE_HIGH
            var channel = NotificationChannel(CHANNEL_ID, "channel_name", importance).apply {
                description = "channel_description"
            }

            var notificationManager: NotificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Calling this again with the same channel id reuses the existing channel rather than
            // adding a second one.
            notificationManager.createNotificationChannel(channel)


            val homeIntent = Intent(ctx, HomeActivity::class.java)
            // NEW_TASK lets the activity start from a non-activity context. CLEAR_TASK clears the
            // existing task, so HomeActivity becomes its only activity.
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent: PendingIntent = PendingIntent.getActivity(ctx, 0, homeIntent, 0)


            val checkInIntent = Intent(ctx, HomeActivity::class.java).apply {
                action = ACTION_CHECK_IN
                putExtra(EXTRA_NOTIFICATION_ID, 0)
            }
            val checkInPendingIntent: PendingIntent = PendingIntent.getActivity(ctx, 0, checkInIntent, 0)

            // DEFAULT_ALL applies the default sound, vibration and lights. Auto-cancel removes the
            // notification once the user taps it.
            var builder = NotificationCompat.Builder(ctx, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_round_notifications_active_24)
                .setContentTitle("Booking confirmed (Sam Carter)")
                .setContentText("You can start video call at 1:00 PM")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            with(NotificationManagerCompat.from(ctx)) {
                // notificationId is a unique int for each notification that you must define
                notify(notificationId, builder.build())
            }
        }
    }
}
