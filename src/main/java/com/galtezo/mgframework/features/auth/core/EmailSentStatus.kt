package com.galtezo.mgframework.features.auth.core

import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents

/**
 * Where the sign-in link mail stands. Sent keeps the screen the sign-in was started from, for the
 * sign-in event once the link comes back.
 */
sealed interface EmailSentStatus {
    object NotSent : EmailSentStatus

    object Sending : EmailSentStatus

    data class Sent(val from: AuthEvents.Trigger) : EmailSentStatus

    object Error : EmailSentStatus
}
