/*
 * Represents a closed set of card kinds as singleton objects, each tied to one fixed lowercase
 * string through value, so a when over this sealed type can cover every kind without an else
 * branch.
 */
package app.galtezo.axie.infinity.common.axieCard.data.remote.models

sealed class AxieOriginCardTypeDto {
    /**
     * Each subtype returns its own constant here, and no two subtypes share a string.
     */
    abstract val value: String

    object Attack : AxieOriginCardTypeDto() {
        override val value: String = "attack"
    }

    object Skill : AxieOriginCardTypeDto() {
        override val value: String = "skill"
    }

    object Power : AxieOriginCardTypeDto() {
        override val value: String = "power"
    }

    object Secret : AxieOriginCardTypeDto() {
        override val value: String = "secret"
    }

    object Retain : AxieOriginCardTypeDto() {
        override val value: String = "retain"
    }

    object Innate : AxieOriginCardTypeDto() {
        override val value: String = "innate"
    }

    object Banish : AxieOriginCardTypeDto() {
        override val value: String = "banish"
    }
}
