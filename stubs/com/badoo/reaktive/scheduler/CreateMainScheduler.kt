// Stand-in for reaktive-android's main scheduler (reaktive-android 1.2.1 is not served; reaktive-jvm's
// own createMainScheduler is a single background thread). Tasks run on Android's main looper, so the
// app's mainScheduler may touch views as it does on a device; delays are waited in real time.
package com.badoo.reaktive.scheduler

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

fun createMainScheduler(): Scheduler = object : Scheduler {
    private val handler = Handler(Looper.getMainLooper())
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "MainSchedulerTimer").apply { isDaemon = true } }

    override fun newExecutor(): Scheduler.Executor = object : Scheduler.Executor {
        private val token = Any()
        @Volatile
        override var isDisposed = false

        override fun submit(delayMillis: Long, task: () -> Unit) {
            val post = { if (!isDisposed) handler.postAtTime({ if (!isDisposed) task() }, token, SystemClock.uptimeMillis()) }
            if (delayMillis <= 0) post() else timer.schedule(post, delayMillis, TimeUnit.MILLISECONDS)
        }

        override fun submitRepeating(startDelayMillis: Long, periodMillis: Long, task: () -> Unit) {
            submit(startDelayMillis) {
                task()
                submitRepeating(periodMillis, periodMillis, task)
            }
        }

        override fun cancel() = handler.removeCallbacksAndMessages(token)

        override fun dispose() {
            isDisposed = true
            cancel()
        }
    }

    override fun destroy() = handler.removeCallbacksAndMessages(null)
}
