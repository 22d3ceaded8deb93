/*
 * Defines the fixed set of origin-card tag strings that axieTagToModel compares, lowercased,
 * against each stored tag.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local.models

/**
 * The class is sealed with one object per tag, so every subtype is known here and each value is a
 * singleton, with every string already lowercase.
 */
internal sealed class AxieOriginCardTypeDbo {
    abstract val value: String

    object Attack : AxieOriginCardTypeDbo() {
        override val value: String = "attack"
    }

    object Skill : AxieOriginCardTypeDbo() {
        override val value: String = "skill"
    }

    object Power : AxieOriginCardTypeDbo() {
        override val value: String = "power"
    }

    object Secret : AxieOriginCardTypeDbo() {
        override val value: String = "secret"
    }

    object Retain : AxieOriginCardTypeDbo() {
        override val value: String = "retain"
    }

    object Innate : AxieOriginCardTypeDbo() {
        override val value: String = "innate"
    }

    object Banish : AxieOriginCardTypeDbo() {
        override val value: String = "banish"
    }
}
