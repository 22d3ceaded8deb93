/*
 * Maps a remote class DTO to an AxieClass by its name, ignoring letter case.
 */
package app.galtezo.axie.infinity.common.axie.data.remote.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass

fun AxieClassDto.toModel(): AxieClass {
    val key = name.lowercase()
    // Any name outside the nine listed, e.g. "unknown", falls back to Beast, the same result as
    // "beast".
    return when (key) {
        "aquatic" -> AxieClass.Aquatic
        "bug" -> AxieClass.Bug
        "bird" -> AxieClass.Bird
        "plant" -> AxieClass.Plant
        "reptile" -> AxieClass.Reptile
        "mech" -> AxieClass.Mech
        "beast" -> AxieClass.Beast
        "dawn" -> AxieClass.Dawn
        "dusk" -> AxieClass.Dusk
        else -> AxieClass.Beast
    }
}
