/*
 * Holds a login state together with a flag for an active subscription.
 */
package app.galtezo.axie.infinity.sections.settings.accountDetails

import com.galtezo.mgframework.features.auth.core.LoginState

data class AccountDetailsViewState(
  val loginState: LoginState,
  val isSubscriptionActive: Boolean
)
