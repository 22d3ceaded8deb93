/*
 * Broadcast receiver for locally scheduled notifications, named by the messaging service's
 * scheduledNotificationReceiverClass and given the same activity and icon values. Its onReceive
 * only logs and then delegates to the base receiver.
 */
package app.galtezo.axie.infinity.modules.notifications

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.R
import com.galtezo.mgframework.meta.notifications.android.NotificationPreparer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@AndroidEntryPoint
class AxieGaltezoNotificationsReceiver : Hilt_AxieGaltezoNotificationsReceiver() {
    @Inject
    override lateinit var notificationPreparer: NotificationPreparer

    override val mainActivityClass: Class<*> = MainActivity::class.java
    override val notificationIcon = R.drawable.ic_notification_icon

    override fun onReceive(context: Context, intent: Intent) {
        // This log runs before super.onReceive, which is where Hilt injects notificationPreparer,
        // so no code placed above that call may use the injected field.
        Log.d("AxieGaltezoNotificationsReceiver", "Handling scheduled push")
        super.onReceive(context, intent)
    }
}
