package com.galtezo.mgframework.compose.architecture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.subscribe
import com.galtezo.mgframework.architecture.Store

/**
 * A store as a view reads it: [state] is the state observed in composition, so a view reading it
 * recomposes when it changes; actions go to the store with [send].
 */
class ViewStore<S, A>(private val store: Store<S, A>, observedState: State<S>) {

    val state: S by observedState

    /** The store's state now, read outside composition (in a callback). */
    val currentState: S get() = store.currentState

    fun send(action: A) = store.send(action)

    fun dispatch(action: A) = send(action)

    /** A value of the state that the view changes by sending the action [transform] makes of it. */
    fun <T> binding(getter: (S) -> T, transform: (T) -> A): Binding<T> =
        Binding({ getter(state) }, { send(transform(it)) })

    /** A value of the state that the view only reads; writing it does nothing. */
    fun <T> actionlessBinding(getter: (S) -> T): Binding<T> = Binding({ getter(state) }, {})
}

/**
 * The latest item of this stream, starting from [initial]: subscribed while in composition.
 */
@Composable
fun <T> Observable<T>.observeAsState(initial: T): State<T> = observeAsState(initial, removeDuplicates = true)

@Composable
private fun <T> Observable<T>.observeAsState(initial: T, removeDuplicates: Boolean): State<T> {
    val state = remember(this) {
        mutableStateOf(initial, if (removeDuplicates) structuralEqualityPolicy() else neverEqualPolicy())
    }
    DisposableEffect(this) {
        val disposable = subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}

/**
 * Gives [content] a ViewStore of [store]. Without [removeDuplicates] every state the store emits
 * recomposes the content, also one equal to the last.
 */
@Composable
fun <S, A> WithViewStore(
    store: Store<S, A>,
    removeDuplicates: Boolean = false,
    content: @Composable ViewStore<S, A>.() -> Unit,
) {
    val state = store.state.observeAsState(store.currentState, removeDuplicates)
    val viewStore = remember(store, state) { ViewStore(store, state) }
    viewStore.content()
}

@JvmName("WithViewStoreOf")
@Composable
fun <S, A> Store<S, A>.WithViewStore(
    removeDuplicates: Boolean = false,
    content: @Composable ViewStore<S, A>.() -> Unit,
) = WithViewStore(this, removeDuplicates, content)
