/*
 * Immutable pair of role and speciality strings describing an origin classification.
 */
package app.galtezo.axie.infinity.common.axie.data.models

data class AxieOriginClassification(val role: String, val speciality: String)
