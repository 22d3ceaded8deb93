/*
 * Declares the lookup dependency: an id string goes in, and an Effect yielding the AxieInfo comes
 * out.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo

import com.galtezo.mgframework.architecture.Effect

interface AxieByIdEnvironment {
    fun searchAxieById(axieId: String): Effect<AxieInfo>
}
