/*
 * Lists the class strings that axieClassToModel matches stored class text against.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

internal enum class AxieClassDbo(val value: String) {
    AQUATIC("aquatic"),
    BEAST("beast"),
    BIRD("bird"),
    BUG("bug"),
    PLANT("plant"),
    REPTILE("reptile")
}
