/*
 * String callback that ignores the address it receives and does nothing.
 */
package app.galtezo.axie.infinity.sections.home.playerList

object PreviewAddressCallback: (String) -> Unit {
    override fun invoke(p1: String) {}
}
