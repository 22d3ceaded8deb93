/*
 * Defines the seven card type tags as singleton objects and maps each one to an image and a
 * localized string resource. Both lookups are exhaustive whens with no else branch, so a new type
 * will not compile until it is added to both.
 */
package app.galtezo.axie.infinity.common.axieCard.models

import app.galtezo.axie.infinity.common.resources.MR

sealed class AxieOriginCardType {
    object Attack : AxieOriginCardType()
    object Skill : AxieOriginCardType()
    object Power : AxieOriginCardType()
    object Secret : AxieOriginCardType()
    object Retain : AxieOriginCardType()
    object Innate : AxieOriginCardType()
    object Banish : AxieOriginCardType()
}

/**
 * Innate has no image and gives null, so this property is nullable and callers must skip the icon
 * or show another one for that tag.
 */
val AxieOriginCardType.icon
    get() = when (this) {
        AxieOriginCardType.Attack -> MR.images.origin_attack
        AxieOriginCardType.Banish -> MR.images.origin_banish
        AxieOriginCardType.Innate -> null
        AxieOriginCardType.Power -> MR.images.origin_power
        AxieOriginCardType.Retain -> MR.images.origin_retain
        AxieOriginCardType.Secret -> MR.images.origin_secret
        AxieOriginCardType.Skill -> MR.images.origin_skill
    }


/**
 * Unlike icon, every type, Innate included, has a string resource, so this never gives null.
 */
val AxieOriginCardType.locale
    get() = when (this) {
        AxieOriginCardType.Attack -> MR.strings.axieOriginType_Attack
        AxieOriginCardType.Banish -> MR.strings.axieOriginType_Banish
        AxieOriginCardType.Innate -> MR.strings.axieOriginType_Innate
        AxieOriginCardType.Power -> MR.strings.axieOriginType_Power
        AxieOriginCardType.Retain -> MR.strings.axieOriginType_Retain
        AxieOriginCardType.Secret -> MR.strings.axieOriginType_Secret
        AxieOriginCardType.Skill -> MR.strings.axieOriginType_Skill
    }
