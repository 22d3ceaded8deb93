package com.galtezo.mgframework.meta.notifications.android

/**
 * The notification a data push carries, read from the push's key-value data.
 * scheduledAt (epoch milliseconds) defers the notification to that time; game names the game the
 * push is meant for.
 */
data class PushNotificationData(
    val title: String?,
    val body: String?,
    val channel: String,
    val deeplink: String?,
    val game: String?,
    val scheduledAt: Long?,
) {
    fun toMap(): Map<String, String> = listOfNotNull(
        title?.let { KEY_TITLE to it },
        body?.let { KEY_BODY to it },
        KEY_CHANNEL to channel,
        deeplink?.let { KEY_DEEPLINK to it },
        game?.let { KEY_GAME to it },
        scheduledAt?.let { KEY_SCHEDULED_AT to it.toString() },
    ).toMap()

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"
        private const val KEY_CHANNEL = "channel"
        private const val KEY_DEEPLINK = "deeplink"
        private const val KEY_GAME = "game"
        private const val KEY_SCHEDULED_AT = "scheduledAt"

        /**
         * A channel other than the transactional one falls back to the marketing channel.
         */
        fun from(data: Map<String, String>) = PushNotificationData(
            title = data[KEY_TITLE],
            body = data[KEY_BODY],
            channel = data[KEY_CHANNEL]
                ?.takeIf { it == TemplateFirebaseMessagingService.TRANSACTIONAL_CHANNEL_ID }
                ?: TemplateFirebaseMessagingService.MARKETING_CHANNEL_ID,
            deeplink = data[KEY_DEEPLINK],
            game = data[KEY_GAME],
            scheduledAt = data[KEY_SCHEDULED_AT]?.toLongOrNull(),
        )
    }
}
