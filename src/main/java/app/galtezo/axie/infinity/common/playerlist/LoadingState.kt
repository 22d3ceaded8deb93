/*
 * The three states a load can be in: LOADING, ERROR or LOADED.
 */
package app.galtezo.axie.infinity.common.playerlist

enum class LoadingState {
    LOADING,
    ERROR,
    LOADED
}
