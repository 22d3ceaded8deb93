/*
 * Runs the messaging service and its notifications receiver, wired through small subclasses,
 * against Robolectric's notification and alarm managers. Pushes are built as data-only
 * RemoteMessages and handed straight to onMessageReceived. The tests check that a push for the
 * "axie" game posts on the channel it names and opens HostActivity at its deeplink. They also
 * check that a push naming another game posts nothing, that a push with scheduledAt only sets an
 * alarm whose intent the receiver later turns into a notification, and that a new token reaches
 * syncFCMToken. Both notification channels are created before each test.
 */
package com.galtezo.mgframework.meta.notifications

import android.app.AlarmManager
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.galtezo.mgframework.meta.notifications.android.GaltezoAndroidGameFirebaseMessagingService
import com.galtezo.mgframework.meta.notifications.android.GaltezoAndroidGameNotificationsReceiver
import com.galtezo.mgframework.meta.notifications.android.NotificationPreparer
import com.galtezo.mgframework.meta.notifications.android.SyncFCMToken
import com.galtezo.mgframework.meta.notifications.android.TemplateFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Serves only as the target of the notifications' content intents.
 */
class HostActivity : Activity()

/**
 * The receiver that scheduled alarms are aimed at; it is given the same activity and icon as the
 * service.
 */
class GameNotificationsReceiver : GaltezoAndroidGameNotificationsReceiver() {
    override var notificationPreparer = NotificationPreparer()
    override val mainActivityClass: Class<*> = HostActivity::class.java
    override val notificationIcon = android.R.drawable.ic_dialog_info
}

// Wired like the app's messaging service.
class GameMessagingService : GaltezoAndroidGameFirebaseMessagingService() {
    /**
     * Records every token passed to syncToken, in order.
     */
    val syncedTokens = mutableListOf<String>()
    override var syncFCMToken: SyncFCMToken = object : SyncFCMToken {
        override suspend fun syncToken(token: String): Result<Unit> = Result.success(Unit).also { syncedTokens += token }
    }
    override var notificationPreparer = NotificationPreparer()
    override val mainActivityClass: Class<*> = HostActivity::class.java
    override val scheduledNotificationReceiverClass: Class<*> = GameNotificationsReceiver::class.java
    override val notificationIcon = android.R.drawable.ic_dialog_info
    /**
     * Pushes whose "game" value differs from this one post nothing, as
     * aPushForAnotherGameIsDropped checks.
     */
    override val galtezoGame = "axie"
}

@RunWith(RobolectricTestRunner::class)
class GaltezoAndroidGameFirebaseMessagingServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)
    /**
     * create() runs the service's onCreate before any test uses it.
     */
    private val service = Robolectric.buildService(GameMessagingService::class.java).create().get()

    @Before
    fun createChannels() {
        // Both channels must exist before any push, since the tests expect notifications on
        // "marketing" and "transactional".
        TemplateFirebaseMessagingService.createMarketingNotificationChannel(context)
        TemplateFirebaseMessagingService.createTransactionalNotificationChannel(context)
    }

    /**
     * Each pair becomes a string extra in the Bundle that the RemoteMessage is built from.
     */
    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))

    @Test
    fun aDataPushPostsANotificationOnItsChannelThatOpensTheAppAtItsLink() {
        push("title" to "Daily report", "body" to "Your report is ready", "channel" to "transactional",
            "deeplink" to "https://share.example/profile/0xabc/performance_report", "game" to "axie")

        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("transactional", notification.channelId)
        assertEquals("Daily report", shadowOf(notification).contentTitle)
        // savedIntent is the intent that the PendingIntent was created with.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HostActivity::class.java.name, opened.component?.className)
        assertEquals("https://share.example/profile/0xabc/performance_report", opened.dataString)
    }

    @Test
    fun aPushForAnotherGameIsDropped() {
        push("title" to "Other", "game" to "another-game")
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }

    @Test
    fun aScheduledPushIsShownByTheReceiverWhenItsTimeComes() {
        // One minute ahead, so nothing is posted at push time.
        val at = System.currentTimeMillis() + 60_000
        push("title" to "Later", "scheduledAt" to at.toString())
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())

        // The alarm must be due at exactly the scheduledAt millisecond.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(at, alarm.triggerAtTime)
        val fired = shadowOf(alarm.operation).savedIntent
        // Firing is simulated by handing the alarm's saved intent to a new receiver.
        GameNotificationsReceiver().onReceive(context, fired)
        val notification = shadowOf(notificationManager).allNotifications.single()
        // This push has no channel key, and the notification lands on "marketing".
        assertEquals("marketing", notification.channelId)
        // Without a deeplink, the opening intent carries no data.
        assertNull(shadowOf(notification.contentIntent).savedIntent.data)
    }

    @Test
    fun aNewTokenIsSynced() {
        service.onNewToken("fcm-token")
        assertEquals(listOf("fcm-token"), service.syncedTokens)
    }
}
