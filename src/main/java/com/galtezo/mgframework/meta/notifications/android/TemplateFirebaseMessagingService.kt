package com.galtezo.mgframework.meta.notifications.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

/**
 * Syncs every new FCM token and shows the pushes it receives. Data pushes and notification pushes
 * (these reach the app only while it is in the foreground) both become notifications that open
 * mainActivityClass.
 */
abstract class TemplateFirebaseMessagingService : FirebaseMessagingService() {
    abstract var syncFCMToken: SyncFCMToken
    abstract var notificationPreparer: NotificationPreparer
    abstract val mainActivityClass: Class<*>
    @get:DrawableRes
    abstract val notificationIcon: Int

    // FCM calls these on its own worker thread, so blocking it until the work is done is safe and
    // keeps the service alive until then.
    override fun onNewToken(token: String) {
        runBlocking { syncFCMToken.syncToken(token) }
            .onFailure { Log.w(TAG, "FCM token sync failed", it) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        runBlocking {
            if (message.data.isNotEmpty()) {
                handleRemoteMessageData(PushNotificationData.from(message.data))
            }
            message.notification?.let { handleRemoteMessageNotification(it) }
        }
    }

    open suspend fun handleRemoteMessageData(data: PushNotificationData) {
        notificationPreparer.show(this, data, mainActivityClass, notificationIcon)
    }

    open suspend fun handleRemoteMessageNotification(notification: RemoteMessage.Notification) {
        val data = PushNotificationData.from(
            listOfNotNull(
                notification.title?.let { "title" to it },
                notification.body?.let { "body" to it },
                notification.channelId?.let { "channel" to it },
                notification.link?.let { "deeplink" to it.toString() },
            ).toMap()
        )
        notificationPreparer.show(this, data, mainActivityClass, notificationIcon)
    }

    companion object {
        const val MARKETING_CHANNEL_ID = "marketing"
        const val TRANSACTIONAL_CHANNEL_ID = "transactional"
        private const val TAG = "TemplateFCMService"

        @RequiresApi(Build.VERSION_CODES.O)
        fun createMarketingNotificationChannel(context: Context) {
            createChannel(context, MARKETING_CHANNEL_ID, "Marketing", NotificationManager.IMPORTANCE_DEFAULT)
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun createTransactionalNotificationChannel(context: Context) {
            createChannel(context, TRANSACTIONAL_CHANNEL_ID, "Transactional", NotificationManager.IMPORTANCE_HIGH)
        }

        // Creating a channel that already exists only updates its name.
        @RequiresApi(Build.VERSION_CODES.O)
        private fun createChannel(context: Context, id: String, name: String, importance: Int) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(NotificationChannel(id, name, importance))
        }
    }
}
