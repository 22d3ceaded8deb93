/*
 * Wraps a reducer so each action is logged before and after it runs, with state passed through a
 * caller-supplied transform to keep output short.
 */
package app.galtezo.axie.infinity.common.root.ourRedux

import com.galtezo.mgframework.architecture.Reducer

inline fun <reified S, A, E, DS> Reducer<S, A, E>.log(
    crossinline transformState: (S) -> DS
): Reducer<S, A, E> = Reducer { state, action, environment ->
    log(
        S::class.simpleName + "Reducer",
        "Incoming Action: $action | Input State: ${transformState(state)}"
    )
    // The wrapped reducer's result is returned unchanged; also() only logs its state, tagged for
    // example "AppStateReducer" when S is AppState.
    this@log.run(state, action, environment).also {
        log(
            S::class.simpleName + "Reducer",
            "Output State: ${transformState(it.state)}"
        )
    }
}
