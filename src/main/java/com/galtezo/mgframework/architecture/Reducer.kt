package com.galtezo.mgframework.architecture

import com.badoo.reaktive.observable.Observable

/**
 * The next state and the effect that follows it.
 */
data class ReducerResult<out S, out A>(val state: S, val effect: Effect<A>)

/**
 * The receiver of a reducer's body.
 */
class StateModifier<S> {
    fun <A> withEffect(state: S, effect: Effect<A>): ReducerResult<S, A> = ReducerResult(state, effect)

    fun <A> withNoEffect(state: S): ReducerResult<S, A> = ReducerResult(state, Effect.none())
}

/**
 * Turns a state and an action into the next state and an effect, with the help of an environment.
 */
interface Reducer<S, A, in E> {
    fun run(state: S, action: A, environment: E): ReducerResult<S, A>

    /**
     * Runs this reducer on the part of a larger state that the lens focuses, for the actions the
     * prism extracts; other actions leave the larger state as it is.
     */
    fun <GS, GA, GE> pullback(
        state: Lens<GS, S>,
        action: Prism<GA, A>,
        environment: (GE) -> E,
    ): Reducer<GS, GA, GE> {
        val local = this
        return Reducer { globalState, globalAction, globalEnvironment ->
            when (val localAction = action.extract(globalAction)) {
                null -> withNoEffect(globalState)
                else -> {
                    val (localState, effect) =
                        local.run(state.get(globalState), localAction, environment(globalEnvironment))
                    withEffect(state.set(globalState, localState), effect.map(action.embed))
                }
            }
        }
    }

    /**
     * As the lens form, but the part may be missing; then the action leaves the state as it is.
     */
    fun <GS, GA, GE> pullback(
        state: Optional<GS, S>,
        action: Prism<GA, A>,
        environment: (GE) -> E,
    ): Reducer<GS, GA, GE> {
        val local = this
        return Reducer { globalState, globalAction, globalEnvironment ->
            val localAction = action.extract(globalAction)
            val localState = state.extract(globalState)
            if (localAction == null || localState == null) {
                withNoEffect(globalState)
            } else {
                val (newLocalState, effect) =
                    local.run(localState, localAction, environment(globalEnvironment))
                withEffect(state.set(globalState, newLocalState), effect.map(action.embed))
            }
        }
    }

    fun <GS, GA, GE> pullback(
        state: Prism<GS, S>,
        action: Prism<GA, A>,
        environment: (GE) -> E,
    ): Reducer<GS, GA, GE> =
        pullback(Optional(state.extract) { _, localState -> state.embed(localState) }, action, environment)

    /**
     * Runs this reducer only while the state is present.
     */
    fun optional(): Reducer<S?, A, E> {
        val local = this
        return Reducer { state, action, environment ->
            when (state) {
                null -> withNoEffect(state)
                else -> local.run(state, action, environment)
            }
        }
    }

    /**
     * Runs this reducer on the element of a list that the action's id names.
     */
    fun <GS, GA, GE, ID> forEach(
        id: (S) -> ID,
        child: Lens<GS, List<S>>,
        action: Prism<GA, Pair<ID, A>>,
        environment: (GE) -> E,
    ): Reducer<GS, GA, GE> {
        val local = this
        return Reducer { globalState, globalAction, globalEnvironment ->
            val (elementId, localAction) = action.extract(globalAction) ?: return@Reducer withNoEffect(globalState)
            val elements = child.get(globalState)
            val index = elements.indexOfFirst { id(it) == elementId }
            if (index < 0) {
                withNoEffect(globalState)
            } else {
                val (element, effect) = local.run(elements[index], localAction, environment(globalEnvironment))
                withEffect(
                    child.set(globalState, elements.toMutableList().also { it[index] = element }),
                    effect.map { action.embed(elementId to it) }
                )
            }
        }
    }

    companion object {
        operator fun <S, A, E> invoke(
            reduce: StateModifier<S>.(S, A, E) -> ReducerResult<S, A>
        ): Reducer<S, A, E> = object : Reducer<S, A, E> {
            override fun run(state: S, action: A, environment: E): ReducerResult<S, A> =
                StateModifier<S>().reduce(state, action, environment)
        }

        /**
         * Runs the reducers in order, each on the state the one before returned, and merges their
         * effects.
         */
        fun <S, A, E> combine(vararg reducers: Reducer<S, A, E>): Reducer<S, A, E> =
            Reducer { state, action, environment ->
                var nextState = state
                val effects = reducers.map { reducer ->
                    val result = reducer.run(nextState, action, environment)
                    nextState = result.state
                    result.effect
                }
                withEffect(nextState, Effect.merge(*effects.toTypedArray()))
            }

        fun <S, A, E> empty(): Reducer<S, A, E> = Reducer { state, _, _ -> withNoEffect(state) }

        /**
         * A reducer whose body is given the reducer itself, to run it again on nested state.
         */
        fun <S, A, E> recurse(
            reduce: StateModifier<S>.(Reducer<S, A, E>, S, A, E) -> ReducerResult<S, A>
        ): Reducer<S, A, E> = object : Reducer<S, A, E> {
            override fun run(state: S, action: A, environment: E): ReducerResult<S, A> =
                StateModifier<S>().reduce(this, state, action, environment)
        }

        /**
         * After each action, starts the streams of the map that were not running yet and stops
         * those whose keys left the map. The state is left as it is.
         */
        fun <S, A, E> subscription(
            subscriptions: (S, E) -> Map<out Any, Observable<A>>
        ): Reducer<S, A, E> {
            val owner = Any()
            val running = mutableSetOf<Any>()
            return Reducer { state, _, environment ->
                val wanted = subscriptions(state, environment)
                val stopped = running - wanted.keys
                val started = wanted.filterKeys { it !in running }
                running.removeAll(stopped)
                running.addAll(started.keys)
                val effects = stopped.map { Effect.cancel<A>(owner to it) } +
                    started.map { (key, stream) -> stream.eraseToEffect().cancellable(owner to key) }
                withEffect(state, Effect.merge(*effects.toTypedArray()))
            }
        }
    }
}
