/*
 * A closed set of card-type singletons, each holding the lowercase string it stands for; a `when`
 * over the sealed parent can cover every case without an else branch.
 */
package app.galtezo.axie.infinity.common.axie.data.remote.models

sealed class AxieOriginCardTypeDto {
    /**
     * Each object fixes its own value, and no two objects here share one.
     */
    abstract val value: String

    object Attack: AxieOriginCardTypeDto() {
        override val value: String = "attack"
    }

    object Skill: AxieOriginCardTypeDto() {
        override val value: String = "skill"
    }

    object Power: AxieOriginCardTypeDto() {
        override val value: String = "power"
    }

    object Secret: AxieOriginCardTypeDto() {
        override val value: String = "secret"
    }

    object Retain: AxieOriginCardTypeDto() {
        override val value: String = "retain"
    }

    object Innate: AxieOriginCardTypeDto() {
        override val value: String = "innate"
    }

    object Banish: AxieOriginCardTypeDto() {
        override val value: String = "banish"
    }
}
