/*
 * Loader and schedulers a fetch runs with: load on io, deliver on main.
 */
package com.galtezo.mgframework.architecture.extensions

import com.badoo.reaktive.scheduler.Scheduler

data class LoadableEnvironment<T>(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val load: suspend () -> Result<T>,
)
