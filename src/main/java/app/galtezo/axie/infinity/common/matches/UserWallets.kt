/*
 * Holds the winner's, the user's and the enemy's wallet strings.
 */
package app.galtezo.axie.infinity.common.matches

data class UserWallets(
    val winnerWallet: String,
    val userWallet: String,
    val enemyWallet: String
)
