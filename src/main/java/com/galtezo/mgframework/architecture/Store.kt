package com.galtezo.mgframework.architecture

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject

/**
 * A store's state as a stream: each subscriber gets the current state first, then every change.
 */
class CombineStateFlow<out S>(private val source: Observable<S>) : Observable<S> by source

fun <S> CombineStateFlow<S>.updatedFlow(transform: (S) -> S): CombineStateFlow<S> =
    CombineStateFlow(map(transform))

/**
 * Holds a state that only actions sent to it change.
 */
interface Store<S, A> {
    val state: CombineStateFlow<S>
    val currentState: S
    fun send(action: A)

    /**
     * A store on a part of this one's state, whose actions are sent here wrapped by fromLocalAction.
     */
    fun <LS, LA> scope(toLocalState: (S) -> LS, fromLocalAction: (LA) -> A): Store<LS, LA> =
        ScopedStore(this, toLocalState, fromLocalAction)

    fun <LS, LA> derived(get: (S) -> LS, embed: (LA) -> A): Store<LS, LA> = scope(get, embed)

    fun <LS, LA> derived(lens: Lens<S, LS>, prism: Prism<A, LA>): Store<LS, LA> =
        scope(lens.get, prism.embed)

    fun <LS> derived(mapper: (S) -> LS): Store<LS, A> = scope(mapper) { action: A -> action }
}

/**
 * A store that starts from initialState and runs reducer, with environment, on each action sent.
 */
fun <S, A, E> Store(initialState: S, reducer: Reducer<S, A, E>, environment: E): Store<S, A> =
    RootStore(initialState, reducer, environment)

private class RootStore<S, A, E>(
    initialState: S,
    private val reducer: Reducer<S, A, E>,
    private val environment: E,
) : Store<S, A> {
    private val subject = BehaviorSubject(initialState)
    private val queue = ArrayDeque<A>()
    private var isSending = false

    override val state: CombineStateFlow<S> = CombineStateFlow(subject.distinctUntilChanged())

    override val currentState: S
        get() = subject.value

    /**
     * Actions are reduced one at a time in the order sent; an action sent while another is being
     * reduced, such as one an effect emits at once, waits its turn.
     */
    override fun send(action: A) {
        synchronized(queue) {
            queue.addLast(action)
            if (isSending) return
            isSending = true
        }
        try {
            while (true) {
                val next = synchronized(queue) {
                    if (queue.isEmpty()) {
                        isSending = false
                        return
                    }
                    queue.removeFirst()
                }
                val (nextState, effect) = reducer.run(subject.value, next, environment)
                subject.onNext(nextState)
                effect.subscribe(onNext = ::send)
            }
        } catch (e: Throwable) {
            synchronized(queue) { isSending = false }
            throw e
        }
    }
}

private class ScopedStore<S, A, LS, LA>(
    private val parent: Store<S, A>,
    private val toLocalState: (S) -> LS,
    private val fromLocalAction: (LA) -> A,
) : Store<LS, LA> {
    override val state: CombineStateFlow<LS> =
        CombineStateFlow(parent.state.map(toLocalState).distinctUntilChanged())

    override val currentState: LS
        get() = toLocalState(parent.currentState)

    override fun send(action: LA) = parent.send(fromLocalAction(action))
}
