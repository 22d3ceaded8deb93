/*
 * Fetches the device's Firebase Cloud Messaging token and passes it to syncToken, which
 * implementers must provide. fetchAndSyncToken chains the two steps and skips the sync when
 * fetching fails.
 */
package com.galtezo.mgframework.meta.notifications.android

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

interface SyncFCMToken {
    suspend fun fetchAndSyncToken(): Result<Unit> {
        return fetchToken().fold(
            onSuccess = { token ->
                syncToken(token)
            },
            onFailure = { error ->
                Result.failure(error)
            }
        )
    }

    suspend fun syncToken(token: String): Result<Unit>

    suspend fun fetchToken(): Result<String> {
        // Turns the Firebase Task callback into a suspend call. An unsuccessful task or a null
        // token resumes with a failed Result.
        return suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    continuation.resume(
                        Result.failure(task.exception ?: Exception("Unknown error"))
                    )
                    // Returning here stops the success path below from resuming the continuation a
                    // second time.
                    return@addOnCompleteListener
                }
                val token = task.result
                if (token != null) {
                    continuation.resume(Result.success(token))
                } else {
                    continuation.resume(Result.failure(NullPointerException("FCM Token is null")))
                }
            }
        }
    }
}
