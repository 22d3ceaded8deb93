/*
 * No-argument callback whose invoke does nothing at all.
 */
package app.galtezo.axie.infinity.sections.home.playerList

object PreviewUnitCallback: () -> Unit {
    override fun invoke() {}
}
