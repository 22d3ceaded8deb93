/*
 * Holds an axie's breed count alongside its breed limit, as plain integers.
 */
package app.galtezo.axie.infinity.common.axie.data.models

data class AxieBreedInfo(
    val breedCount: Int,
    val breedLimit: Int,
)
