/*
 * Marks a wallet request as idle, loading or failed, with no payload.
 */
package app.galtezo.axie.infinity.common.profile.domain

sealed class WalletResource {
    object Idle : WalletResource()

    object Loading : WalletResource()

    object Error : WalletResource()
}
