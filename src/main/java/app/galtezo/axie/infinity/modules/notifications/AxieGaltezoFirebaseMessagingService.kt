/*
 * Receives Firebase Cloud Messaging pushes by extending a Hilt-enabled base service and supplying
 * the app-specific values it declares: an activity class, a receiver class for scheduled
 * notifications, an icon resource and a fixed game string. Hilt injects the token syncer and the
 * notification preparer into the lateinit fields. Both message hooks pass the payload to the base
 * implementation first and log afterwards, so each log line shows that base handling returned
 * without throwing.
 */
package app.galtezo.axie.infinity.modules.notifications

import android.util.Log
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.R
import com.google.firebase.messaging.RemoteMessage
import com.galtezo.mgframework.meta.notifications.android.NotificationPreparer
import com.galtezo.mgframework.meta.notifications.android.PushNotificationData
import com.galtezo.mgframework.meta.notifications.android.SyncFCMToken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@AndroidEntryPoint
class AxieGaltezoFirebaseMessagingService : Hilt_AxieGaltezoFirebaseMessagingService() {
    /**
     * Hilt fills this when the service is created; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var syncFCMToken: SyncFCMToken

    @Inject
    override lateinit var notificationPreparer: NotificationPreparer

    /**
     * Keep these in step with AxieGaltezoNotificationsReceiver, which uses the same MainActivity
     * and icon.
     */
    override val mainActivityClass: Class<*> = MainActivity::class.java
    override val scheduledNotificationReceiverClass: Class<*> =
        AxieGaltezoNotificationsReceiver::class.java
    override val notificationIcon: Int = R.drawable.ic_notification_icon

    override val galtezoGame: String = "axie"

    override suspend fun handleRemoteMessageData(data: PushNotificationData) {
        super.handleRemoteMessageData(data)
        Log.d("AxieGaltezoFirebaseMessagingService", "Handling custom push")
    }

    override suspend fun handleRemoteMessageNotification(notification: RemoteMessage.Notification) {
        super.handleRemoteMessageNotification(notification)
        Log.d("AxieGaltezoFirebaseMessagingService", "Handling firebase push")
    }
}
