/*
 * Holds one id search's typed input and lookup status, starting empty and Idle.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.profile.domain.AxieByIdResource

data class AxieByIdState(
    val identifier: Int,
    val input: String = "",
    val axieById: AxieByIdResource = AxieByIdResource.Idle,
) {
    /**
     * An empty companion lets extensions be declared on the type itself.
     */
    companion object
}
