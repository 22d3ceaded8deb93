package com.galtezo.mgframework.architecture

import com.badoo.reaktive.completable.asObservable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concat
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.observableDefer
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty
import com.badoo.reaktive.observable.observableOfError
import com.badoo.reaktive.observable.observableTimer
import com.badoo.reaktive.observable.onErrorReturn
import com.badoo.reaktive.observable.takeUntil
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.subject.behavior.BehaviorSubject

/**
 * The work a reducer hands back to the store: a Reaktive Observable of actions, each of which the
 * store sends back into itself. Reaktive operators apply to it directly; eraseToEffect turns their
 * result back into an Effect.
 */
class Effect<out A>(private val source: Observable<A>) : Observable<A> by source {

    fun <B> map(transform: (A) -> B): Effect<B> = Effect(source.map(transform))

    fun <B> flatMap(transform: (A) -> Effect<B>): Effect<B> = Effect(source.flatMap(transform))

    /**
     * Replaces an error with the one value the handler gives, which ends the effect.
     */
    @Suppress("UNCHECKED_CAST")
    fun <B> catch(handler: (Throwable) -> B): Effect<B> =
        Effect((source as Observable<B>).onErrorReturn(handler))

    companion object {
        operator fun <A> invoke(action: A): Effect<A> = Effect(observableOf(action))

        /**
         * An effect that fails at once with the given error.
         */
        operator fun <A> invoke(error: Throwable): Effect<A> = Effect(observableOfError(error))

        fun <A> none(): Effect<A> = Effect(observableOfEmpty())

        fun <A> merge(vararg effects: Effect<A>): Effect<A> = Effect(com.badoo.reaktive.observable.merge(*effects))

        /**
         * Runs the effects one after another, each starting when the one before has completed.
         */
        fun <A> concatenate(vararg effects: Effect<A>): Effect<A> = Effect(concat(*effects))

        /**
         * Runs the work when subscribed and sends no action back.
         */
        fun <A> fireAndForget(work: suspend () -> Unit): Effect<A> =
            Effect(completableFromCoroutine { work() }.asObservable())

        /**
         * Emits the value the work returns, or fails with what it throws.
         */
        fun <A> await(work: suspend () -> A): Effect<A> =
            Effect(singleFromCoroutine { work() }.asObservable())

        /**
         * Emits the value of a successful Result and fails with the exception of a failed one.
         */
        fun <A> suspendedResult(work: suspend () -> Result<A>): Effect<A> =
            Effect(singleFromCoroutine { work().getOrThrow() }.asObservable())
    }
}

fun <A> Observable<A>.eraseToEffect(): Effect<A> = this as? Effect<A> ?: Effect(this)

/**
 * What one cancellation id holds: the number of effects made under it, in the order reducers made
 * them, and a signal holding the number below which its effects must stop. The signal gives its
 * value to each new subscriber, so an effect that starts late, as one moved to another thread by
 * subscribeOn, still sees a stop raised before it started.
 */
private class Cancellation {
    var made = 0L
    val stopBelow = BehaviorSubject(0L)

    fun raise(number: Long) = synchronized(this) {
        if (number > stopBelow.value) stopBelow.onNext(number)
    }
}

private val cancellations = HashMap<Any, Cancellation>()

private fun cancellation(id: Any): Cancellation =
    synchronized(cancellations) { cancellations.getOrPut(id) { Cancellation() } }

/**
 * Marks the effect as cancellable under id, so Effect.cancel(id) stops it. With cancelInFlight,
 * starting it stops the effects made before it under the same id.
 */
fun <A> Effect<A>.cancellable(id: Any, cancelInFlight: Boolean = false): Effect<A> {
    val cancellation = cancellation(id)
    val number = synchronized(cancellation) { ++cancellation.made }
    return observableDefer {
        if (cancelInFlight) cancellation.raise(number)
        takeUntil(cancellation.stopBelow.filter { it > number })
    }.eraseToEffect()
}

/**
 * Stops every effect made so far under id; sends no action.
 */
fun <A> Effect.Companion.cancel(id: Any): Effect<A> =
    observableDefer {
        val cancellation = cancellation(id)
        cancellation.raise(synchronized(cancellation) { cancellation.made + 1 })
        observableOfEmpty<A>()
    }.eraseToEffect()

/**
 * Starts the effect only after duration milliseconds on scheduler; a new effect under the same id
 * in that time replaces it, so of quick repeats only the last one runs.
 */
fun <A> Effect<A>.debounce(id: Any, duration: Long, scheduler: Scheduler): Effect<A> =
    observableTimer(duration, scheduler)
        .flatMap { this }
        .eraseToEffect()
        .cancellable(id, cancelInFlight = true)
