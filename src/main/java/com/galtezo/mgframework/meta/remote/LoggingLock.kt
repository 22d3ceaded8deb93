package com.galtezo.mgframework.meta.remote

import io.ktor.client.HttpClientConfig
import io.ktor.client.features.feature
import io.ktor.client.features.logging.Logging
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * ktor 1.6.8's Logging holds one lock per client around each call's logging and releases it in a
 * `finally` that also runs when the call was cancelled while it waited for the lock. It then
 * releases another call's lock, and that call fails with "This mutex is not locked". Installed
 * with Logging, this makes the wait for that lock uncancellable, so every release matches a lock
 * its own call took; a cancelled call still ends at its next suspension.
 */
internal fun HttpClientConfig<*>.releaseOnlyTakenLoggingLocks() = install("LoggingLock") {
    Logging::class.java.getDeclaredField("mutex").apply { isAccessible = true }
        .set(feature(Logging), UncancellableWaitMutex())
}

private class UncancellableWaitMutex(private val mutex: Mutex = Mutex()) : Mutex by mutex {
    override suspend fun lock(owner: Any?) = withContext(NonCancellable) { mutex.lock(owner) }
}
