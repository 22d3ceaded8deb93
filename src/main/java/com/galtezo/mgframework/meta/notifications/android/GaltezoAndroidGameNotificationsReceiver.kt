/*
 * Rebuilds a scheduled push from its alarm intent and shows it with the subclass's activity and
 * icon.
 */
package com.galtezo.mgframework.meta.notifications.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes

/**
 * Shows the notifications that GaltezoAndroidGameFirebaseMessagingService scheduled; the push's
 * data comes as the intent's string extras.
 */
abstract class GaltezoAndroidGameNotificationsReceiver : BroadcastReceiver() {
    abstract var notificationPreparer: NotificationPreparer
    abstract val mainActivityClass: Class<*>
    @get:DrawableRes
    abstract val notificationIcon: Int

    override fun onReceive(context: Context, intent: Intent) {
        // An intent with no extras shows nothing.
        val extras = intent.extras ?: return
        // Only string extras are kept. A missing key takes from's default, for example the
        // marketing channel.
        val data = extras.keySet().mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap()
        notificationPreparer.show(context, PushNotificationData.from(data), mainActivityClass, notificationIcon)
    }
}
