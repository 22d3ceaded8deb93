/*
 * Sealed states for looking up an axie by id: idle, loading, not found, other failure, or loaded;
 * only Loaded carries data.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics

sealed class AxieByIdResource {
    object Idle : AxieByIdResource()
    object Loading : AxieByIdResource()
    object NotFoundError : AxieByIdResource()
    object UnknownError : AxieByIdResource()
    data class Loaded(val axie: AxieInfoBasics) : AxieByIdResource()
}
