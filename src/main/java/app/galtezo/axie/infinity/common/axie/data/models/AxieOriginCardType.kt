/*
 * Defines the fixed set of Origin card tags as singleton objects and maps each tag to an icon and
 * a localized label from the MR resources.
 */
package app.galtezo.axie.infinity.common.axie.data.models

import app.galtezo.axie.infinity.common.resources.MR
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/**
 * The mappings below have no else branch, so a new tag will not compile until both of them cover
 * it.
 */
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
 * Returns null for Innate, which has no icon, so callers must handle a missing image.
 */
fun AxieOriginCardType.getIcon(): ImageResource? = when (this) {
    AxieOriginCardType.Attack -> MR.images.origin_attack
    AxieOriginCardType.Banish -> MR.images.origin_banish
    AxieOriginCardType.Innate -> null
    AxieOriginCardType.Power -> MR.images.origin_power
    AxieOriginCardType.Retain -> MR.images.origin_retain
    AxieOriginCardType.Secret -> MR.images.origin_secret
    AxieOriginCardType.Skill -> MR.images.origin_skill
}

/**
 * Every tag, Innate included, has a label.
 */
fun AxieOriginCardType.getLocale(): StringResource = when (this) {
    AxieOriginCardType.Attack -> MR.strings.axieOriginType_Attack
    AxieOriginCardType.Banish -> MR.strings.axieOriginType_Banish
    AxieOriginCardType.Innate -> MR.strings.axieOriginType_Innate
    AxieOriginCardType.Power -> MR.strings.axieOriginType_Power
    AxieOriginCardType.Retain -> MR.strings.axieOriginType_Retain
    AxieOriginCardType.Secret -> MR.strings.axieOriginType_Secret
    AxieOriginCardType.Skill -> MR.strings.axieOriginType_Skill
}
