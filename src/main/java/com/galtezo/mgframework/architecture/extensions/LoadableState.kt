/*
 * Models a fetch as four states that LoadableAction drives. The reducer never reads the current
 * state. Fetch moves to Loading and starts a load; Loaded moves to Success and Failed to Failure,
 * with no effect. The load's Result turns into Loaded. A failed Result, or an exception thrown by
 * load, turns into Failed through catch. The store sends that action back into itself, which ends
 * the cycle.
 */
package com.galtezo.mgframework.architecture.extensions

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.eraseToEffect

/**
 * Data that is fetched on demand.
 */
sealed class LoadableState<out T> {
    object Idle : LoadableState<Nothing>()
    object Loading : LoadableState<Nothing>()
    data class Success<T>(val data: T) : LoadableState<T>()
    data class Failure(val error: Throwable) : LoadableState<Nothing>()

    companion object {
        /**
         * Fetch loads through the environment on its io scheduler and delivers the result on its
         * main scheduler.
         */
        fun <T> reducer(): Reducer<LoadableState<T>, LoadableAction<T>, LoadableEnvironment<T>> =
            Reducer { _, action, environment ->
                when (action) {
                    // The load is not cancellable, so a Fetch sent while Loading starts a second
                    // load. The load that finishes last sets the final state.
                    LoadableAction.Fetch -> withEffect(
                        Loading,
                        Effect.suspendedResult { environment.load() }
                            .map<LoadableAction<T>> { LoadableAction.Loaded(it) }
                            .catch { LoadableAction.Failed(it) }
                            .subscribeOn(environment.ioScheduler)
                            .observeOn(environment.mainScheduler)
                            .eraseToEffect()
                    )
                    is LoadableAction.Loaded -> withNoEffect(Success(action.data))
                    is LoadableAction.Failed -> withNoEffect(Failure(action.error))
                }
            }
    }
}
