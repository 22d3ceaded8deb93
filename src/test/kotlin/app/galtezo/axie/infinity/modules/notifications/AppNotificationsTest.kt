/*
 * Sends data pushes through the app's messaging service and checks what Robolectric's notification
 * manager holds afterwards. A push without scheduledAt posts its notification at once, on the
 * channel its data names. A push with a future scheduledAt posts nothing and only sets an alarm,
 * whose intent targets the app's receiver. The receiver posts the notification when it is called
 * with that intent.
 */
package app.galtezo.axie.infinity.modules.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes through the app's messaging service and receiver, as Hilt injects them. */
@RunWith(RobolectricTestRunner::class)
class AppNotificationsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * Each call builds and creates a fresh service, then hands it a RemoteMessage built from a
     * Bundle whose string entries become the message data.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(AxieGaltezoFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))

    @Test
    fun aDataPushPostsANotificationOnTheChannelTheAppCreatedThatOpensMainActivity() {
        // The channel key picks the channel. The test then checks that the app created that
        // channel, not only that it posted to its id.
        push("title" to "Daily report", "body" to "Your report is ready", "channel" to "transactional", "game" to "axie")

        // single() also fails if the push posted more than one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("transactional", notification.channelId)
        assertTrue(notifications.notificationChannels.any { it.id == "transactional" })
        assertEquals("Daily report", shadowOf(notification).contentTitle)
        assertEquals(R.drawable.ic_notification_icon, notification.smallIcon.resId)
        // The content intent's saved intent must name MainActivity, so tapping the notification
        // opens the app.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun aScheduledPushIsShownByTheAppsReceiver() {
        // scheduledAt is in epoch milliseconds, one minute ahead, so the service schedules the
        // notification instead of posting it.
        push("title" to "Later", "game" to "axie", "scheduledAt" to (System.currentTimeMillis() + 60_000).toString())
        assertTrue(notifications.allNotifications.isEmpty())

        // Calling the receiver directly with the alarm's saved intent does what firing the alarm
        // would do.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(AxieGaltezoNotificationsReceiver::class.java.name, fired.component?.className)
        AxieGaltezoNotificationsReceiver().onReceive(context, fired)
        val notification = notifications.allNotifications.single()
        // The scheduled push names no channel and is posted on marketing.
        assertEquals("marketing", notification.channelId)
        assertTrue(notifications.notificationChannels.any { it.id == "marketing" })
    }
}
