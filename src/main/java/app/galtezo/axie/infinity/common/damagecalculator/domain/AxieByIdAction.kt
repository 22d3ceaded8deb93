/*
 * Actions for looking up one axie by id: editing or clearing the input, starting the fetch, and
 * reporting its failure or result.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo

sealed interface AxieByIdAction {

    object ClearInput : AxieByIdAction
    data class ChangeInput(val input: String) : AxieByIdAction

    /**
     * Carries no id of its own.
     */
    object FetchAxieById : AxieByIdAction
    data class AxieByIdError(val error: Throwable) : AxieByIdAction
    data class AxieByIdSuccess(val axie: AxieInfo) : AxieByIdAction
}
