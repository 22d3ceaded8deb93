/*
 * Wraps a no-argument function and forwards each invoke call to it.
 */
package app.galtezo.axie.infinity.sections.home.playerList

class UnlinkProfileCallback(private val onUnlinkProfile: () -> Unit) : () -> Unit {
    override fun invoke() {
        onUnlinkProfile()
    }
}
