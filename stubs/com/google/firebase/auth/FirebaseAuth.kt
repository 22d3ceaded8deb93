// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a sign-in service that
// is not served. It signs in on this device alone: anonymously, with an email link, or with a
// Google ID token; the signed-in user gets an ID token ("<uid>.<version>") that a forced refresh
// renews. Results come back as completed Tasks, like the SDK's.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Keeps sign-in state in memory for the process: each sign-in replaces currentUser and tells every
 * listener at once, and a uid seen before counts as a returning user.
 */
class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    private val knownUids = mutableSetOf<String>()
    private val listeners = mutableListOf<AuthStateListener>()

    /** Told the current state when added, then after each sign-in and sign-out. */
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    /**
     * Each call makes a fresh anonymous uid, whereas the real SDK keeps an anonymous user who is
     * already signed in.
     */
    fun signInAnonymously(): Task<AuthResult> =
        signIn("anonymous-${System.nanoTime()}", email = null)

    fun isSignInWithEmailLink(link: String): Boolean = runCatching {
        val uri = Uri.parse(link)
        uri.getQueryParameter("mode") == "signIn" && !uri.getQueryParameter("oobCode").isNullOrEmpty()
    }.getOrDefault(false)

    fun sendSignInLinkToEmail(email: String, actionCodeSettings: ActionCodeSettings): Task<Void> =
        if (email.contains('@')) Tasks.forResult(null)
        else Tasks.forException(IllegalArgumentException("The email address is badly formatted."))

    fun signInWithEmailLink(email: String, link: String): Task<AuthResult> =
        if (isSignInWithEmailLink(link)) signIn("email-" + email.lowercase().hashCode().toUInt(), email)
        else Tasks.forException(IllegalArgumentException("The sign-in link is invalid."))

    /** The Google sign-in stand-in's ID tokens carry the account's email, as real ones do. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        signIn("google-" + credential.idToken.hashCode().toUInt(), credential.idToken.substringAfter("google-id-token-", "").ifEmpty { null })

    fun signOut() {
        currentUser = null
        // Listeners are called synchronously on the calling thread here, whereas the real SDK
        // posts them to the main thread.
        listeners.toList().forEach { it.onAuthStateChanged(this) }
    }

    private fun signIn(uid: String, email: String?): Task<AuthResult> {
        val isNewUser = knownUids.add(uid)
        val user = FirebaseUser(uid, email, isAnonymous = uid.startsWith("anonymous-"))
        currentUser = user
        listeners.toList().forEach { it.onAuthStateChanged(this) }
        return Tasks.forResult(AuthResult(user, AdditionalUserInfo(isNewUser)))
    }

    companion object {
        private val default by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = default
    }
}

class FirebaseUser internal constructor(val uid: String, val email: String?, val isAnonymous: Boolean) {
    private var tokenVersion = 1

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        if (forceRefresh) tokenVersion++
        return Tasks.forResult(GetTokenResult("$uid.$tokenVersion"))
    }
}

class GetTokenResult internal constructor(val token: String?)

class AuthResult internal constructor(val user: FirebaseUser?, val additionalUserInfo: AdditionalUserInfo?)

class AdditionalUserInfo internal constructor(val isNewUser: Boolean)

open class AuthCredential internal constructor(internal val idToken: String)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken.orEmpty())
}

class ActionCodeSettings private constructor(val url: String, val canHandleCodeInApp: Boolean) {
    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }

    class Builder internal constructor() {
        private var url = ""
        private var handleCodeInApp = false

        fun setUrl(url: String) = apply { this.url = url }

        fun setHandleCodeInApp(status: Boolean) = apply { handleCodeInApp = status }

        fun setAndroidPackageName(packageName: String, installIfNotAvailable: Boolean, minimumVersion: String?) = this

        fun build() = ActionCodeSettings(url, handleCodeInApp)
    }
}
