/*
 * Models subscription screen states: Loading while fetching, then Success with details or Error.
 */
package app.galtezo.axie.infinity.common.settings

sealed class SubscriptionStatusState {
    companion object;

    object Idle: SubscriptionStatusState()
    object Loading: SubscriptionStatusState()
    data class Success(val data: SubscriptionStatusDetails): SubscriptionStatusState()
    object Error: SubscriptionStatusState()
}
