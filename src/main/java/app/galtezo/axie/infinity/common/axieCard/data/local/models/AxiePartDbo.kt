/*
 * Part names whose value strings the mapper lowercases before matching input.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

enum class AxiePartDbo(val value: String) {
    BACK("Back"),
    HORN("Horn"),
    MOUTH("Mouth"),
    TAIL("Tail"),
    EYES("Eyes"),
    EARS("Ears");
}
