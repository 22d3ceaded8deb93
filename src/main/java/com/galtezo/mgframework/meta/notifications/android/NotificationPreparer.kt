/*
 * Turns PushNotificationData into a posted notification. prepare builds it with a tap action, and
 * show picks an id and posts it. That id is also prepare's request code, so notifications posted
 * in different milliseconds get separate PendingIntents, each keeping its own deep link.
 */
package com.galtezo.mgframework.meta.notifications.android

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

/**
 * Builds and posts push notifications. Tapping one opens mainActivityClass with the push's deep
 * link as the intent data.
 */
class NotificationPreparer {
    fun prepare(
        context: Context,
        data: PushNotificationData,
        mainActivityClass: Class<*>,
        @DrawableRes icon: Int,
        requestCode: Int,
    ): Notification {
        val intent = Intent(context, mainActivityClass).apply {
            // With CLEAR_TOP, a running instance of mainActivityClass has the activities above it
            // cleared rather than getting another copy stacked on top.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // With no deep link, a tap opens the activity with no intent data.
            data.deeplink?.let { setData(Uri.parse(it)) }
        }
        val contentIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // The body shows on one line when collapsed and in full when expanded, through
        // BigTextStyle. setAutoCancel removes the notification once it is tapped.
        return NotificationCompat.Builder(context, data.channel)
            .setSmallIcon(icon)
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.body))
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
    }

    fun show(context: Context, data: PushNotificationData, mainActivityClass: Class<*>, @DrawableRes icon: Int) {
        // Each notification gets its own id, so a new push never replaces one still shown.
        val id = System.currentTimeMillis().toInt()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(id, prepare(context, data, mainActivityClass, icon, id))
    }
}
