/*
 * Fetches the signed-in Firebase user's ID token, cached or force-refreshed, turning Firebase's
 * callback-based task into a suspend call that returns a Result.
 */
package com.galtezo.mgframework.meta.remote

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseAuthTokenManager : AuthTokenManager {
    private val auth: FirebaseAuth = Firebase.auth

    override suspend fun getAuthToken(): Result<String> = getToken(false)

    override suspend fun refreshToken(): Result<String> = getToken(true)

    private suspend fun getToken(refresh: Boolean): Result<String> = suspendCoroutine { continuation ->
        val user = auth.currentUser

        // With no signed-in user, fails at once without calling Firebase.
        if (user == null) {
            continuation.resume(Result.failure(Exception("Current user is null")))
            return@suspendCoroutine
        }

        // Passing true makes Firebase fetch a new token rather than a cached one.
        user.getIdToken(refresh).addOnCompleteListener { task ->
            val result: Result<String> = if (task.isSuccessful) {
                // A successful task with no token still becomes a failure.
                task.result?.token?.let { Result.success(it) } ?: Result.failure(Exception("Token is null"))
            } else {
                Result.failure(task.exception ?: Exception())
            }
            continuation.resume(result)
        }
    }
}
