/*
 * Sealed error type for an axie lookup by id: unknown or not found.
 */
package app.galtezo.axie.infinity.common.axie.data

sealed class AxieByIdError : Throwable() {
    object UnknownError : AxieByIdError()
    object NotFoundError : AxieByIdError()
}
