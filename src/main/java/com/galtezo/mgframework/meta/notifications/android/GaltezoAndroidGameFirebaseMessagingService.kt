/*
 * Checks which game a data push is for, then shows it at once through the template service or
 * stores it in a wake-up alarm as string extras. The receiver rebuilds those extras with
 * PushNotificationData.from, which reads the same keys that toMap writes.
 */
package com.galtezo.mgframework.meta.notifications.android

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Messaging service of one game: pushes meant for another game are dropped, and a push with a
 * future scheduledAt is handed to scheduledNotificationReceiverClass at that time.
 */
abstract class GaltezoAndroidGameFirebaseMessagingService : TemplateFirebaseMessagingService() {
    abstract val scheduledNotificationReceiverClass: Class<*>
    abstract val galtezoGame: String

    override suspend fun handleRemoteMessageData(data: PushNotificationData) {
        // A push that names no game is kept.
        if (data.game != null && data.game != galtezoGame) return
        val scheduledAt = data.scheduledAt
        // A scheduledAt that is now or already past, or that did not parse and is null, is shown
        // at once.
        if (scheduledAt != null && scheduledAt > System.currentTimeMillis()) {
            schedule(data, scheduledAt)
        } else {
            super.handleRemoteMessageData(data)
        }
    }

    private fun schedule(data: PushNotificationData, time: Long) {
        val intent = Intent(this, scheduledNotificationReceiverClass)
        data.toMap().forEach { (key, value) -> intent.putExtra(key, value) }
        // The request code is the time's low 32 bits. Two pushes for the same millisecond
        // therefore share one PendingIntent, and FLAG_UPDATE_CURRENT gives it the later push's
        // extras.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            time.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP reads the time as wall-clock epoch milliseconds and wakes the device to
        // deliver the broadcast.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
    }
}
