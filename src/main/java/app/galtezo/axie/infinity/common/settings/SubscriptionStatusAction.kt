/*
 * Subscription status actions: a fetch request, a success carrying details, and an error without
 * data.
 */
package app.galtezo.axie.infinity.common.settings

public sealed interface SubscriptionStatusAction {
  public object FetchSubscriptionStatus : SubscriptionStatusAction

  public data class SubscriptionStatusSuccess(
    val details: SubscriptionStatusDetails,
  ) : SubscriptionStatusAction

  public object SubscriptionStatusError : SubscriptionStatusAction
}
