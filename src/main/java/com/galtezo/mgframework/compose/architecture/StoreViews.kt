package com.galtezo.mgframework.compose.architecture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.galtezo.mgframework.architecture.Store

/**
 * Shows [content] with a store on the non-null state while [store]'s state is not null, and [nil]
 * while it is.
 */
@Composable
fun <S, A> IfStore(
    store: Store<S, A>,
    content: @Composable (Store<S & Any, A>) -> Unit,
    nil: @Composable () -> Unit = {},
) {
    val state by store.state.observeAsState(store.currentState)
    val current = state
    if (current == null) {
        nil()
    } else {
        content(remember(store) { store.nonNull(current) })
    }
}

@JvmName("IfStoreOf")
@Composable
fun <S, A> Store<S, A>.IfStore(
    content: @Composable (Store<S & Any, A>) -> Unit,
    nil: @Composable () -> Unit = {},
) = IfStore(this, content, nil)

/** The cases of a WhenStore, each shown while the state is in it. */
class WhenStoreScope<S, A> internal constructor(private val store: Store<S, A>, private val state: S) {
    /**
     * Shows [content] with a store on the case [toLocalState] extracts, whose actions
     * [fromLocalAction] wraps, while the state is in that case.
     */
    @Composable
    fun <LS : Any, LA> Case(
        toLocalState: (S) -> LS?,
        fromLocalAction: (LA) -> A,
        content: @Composable (Store<LS, LA>) -> Unit,
    ) {
        val local = toLocalState(state) ?: return
        content(remember(store) { store.scope<LS?, LA>(toLocalState, fromLocalAction).nonNull(local) })
    }
}

/** Shows the cases [content] declares that match [store]'s state. */
@Composable
fun <S, A> WhenStore(store: Store<S, A>, content: @Composable WhenStoreScope<S, A>.() -> Unit) {
    val state by store.state.observeAsState(store.currentState)
    WhenStoreScope(store, state).content()
}

@JvmName("WhenStoreOf")
@Composable
fun <S, A> Store<S, A>.WhenStore(content: @Composable WhenStoreScope<S, A>.() -> Unit) =
    WhenStore(this, content)

/**
 * Shows [content] once for each element of the list in [store], with a store on that element whose
 * actions go to the list's store paired with the element's [id].
 */
@Composable
fun <S, A, ID> ForEachStore(
    store: Store<List<S>, Pair<ID, A>>,
    id: (S) -> ID,
    content: @Composable (Store<S, A>) -> Unit,
) {
    val elements by store.state.observeAsState(store.currentState)
    elements.forEach { element ->
        val elementId = id(element)
        key(elementId) {
            val elementStore = remember(store, elementId) {
                // A removed element keeps its last state while its view leaves
                var last = element
                store.scope<S, A>({ list ->
                    val index = list.indexOfFirst { id(it) == elementId }
                    if (index < 0) last else list[index].also { last = it }
                }, { elementId to it })
            }
            content(elementStore)
        }
    }
}

/**
 * This store with its state taken as non-null: while the state is null it keeps the last
 * non-null one (starting from [initial]), so a view leaving on that change still reads a state.
 */
private fun <S, A> Store<S, A>.nonNull(initial: S & Any): Store<S & Any, A> {
    var last: S & Any = initial
    return scope({ state -> (state ?: last).also { last = it } }, { action: A -> action })
}
