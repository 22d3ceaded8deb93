/*
 * Maps each filter option to the string resource used as its label, through extension properties
 * that return moko StringResource values. Every `when` is an expression with no else branch. A new
 * filter subtype therefore stops compilation until it is given a string here. The class filters
 * for both card kinds share the axieType strings. The part filters share the axiePart strings.
 * Attack types take their text from AxieCardAttackType.getLocale.
 */
package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.axieCard.models.AxieCardAttackType
import app.galtezo.axie.infinity.common.axieCard.models.getLocale
import app.galtezo.axie.infinity.common.resources.MR

import dev.icerock.moko.resources.StringResource

val ClassCardFilter.locale: StringResource
    get() = when (this) {
        // These branches compare against the objects by equality instead of `is`. That works
        // because each filter value is a singleton.
        ClassCardFilter.Aquatic -> MR.strings.axieType_Aquatic
        ClassCardFilter.Beast -> MR.strings.axieType_Beast
        ClassCardFilter.Bird -> MR.strings.axieType_Bird
        ClassCardFilter.Bug -> MR.strings.axieType_Bug
        ClassCardFilter.Dawn -> MR.strings.axieType_Dawn
        ClassCardFilter.Dusk -> MR.strings.axieType_Dusk
        ClassCardFilter.Mech -> MR.strings.axieType_Mech
        ClassCardFilter.Plant -> MR.strings.axieType_Plant
        ClassCardFilter.Reptile -> MR.strings.axieType_Reptile
    }

val PartCardFilter.locale: StringResource
    get() = when (this) {
        is PartCardFilter.Mouth -> MR.strings.axiePart_Mouth
        is PartCardFilter.Back -> MR.strings.axiePart_Back
        is PartCardFilter.Horn -> MR.strings.axiePart_Horn
        is PartCardFilter.Tail -> MR.strings.axiePart_Tail
    }

/**
 * Takes the string from the attack-type model's own getLocale, so this label and that model's
 * label always match.
 */
val AttackTypeCardFilter.locale: StringResource
    get() = when (this) {
        is AttackTypeCardFilter.Melee -> AxieCardAttackType.Melee.getLocale()
        is AttackTypeCardFilter.Ranged -> AxieCardAttackType.Ranged.getLocale()
        is AttackTypeCardFilter.Support -> AxieCardAttackType.Support.getLocale()
    }

val ClassOriginCardFilter.locale: StringResource
    get() = when (this) {
        ClassOriginCardFilter.Aquatic -> MR.strings.axieType_Aquatic
        ClassOriginCardFilter.Beast -> MR.strings.axieType_Beast
        ClassOriginCardFilter.Bird -> MR.strings.axieType_Bird
        ClassOriginCardFilter.Bug -> MR.strings.axieType_Bug
        ClassOriginCardFilter.Dawn -> MR.strings.axieType_Dawn
        ClassOriginCardFilter.Dusk -> MR.strings.axieType_Dusk
        ClassOriginCardFilter.Mech -> MR.strings.axieType_Mech
        ClassOriginCardFilter.Plant -> MR.strings.axieType_Plant
        ClassOriginCardFilter.Reptile -> MR.strings.axieType_Reptile
    }

/**
 * Origin cards add Ears and Eyes to the four parts that PartCardFilter maps. Both filters use the
 * same axiePart strings.
 */
val PartOriginCardFilter.locale: StringResource
    get() = when (this) {
        is PartOriginCardFilter.Back -> MR.strings.axiePart_Back
        is PartOriginCardFilter.Ears -> MR.strings.axiePart_Ears
        is PartOriginCardFilter.Eyes -> MR.strings.axiePart_Eyes
        is PartOriginCardFilter.Horn -> MR.strings.axiePart_Horn
        is PartOriginCardFilter.Mouth -> MR.strings.axiePart_Mouth
        is PartOriginCardFilter.Tail -> MR.strings.axiePart_Tail
    }

/**
 * Card types use their own axieOriginType strings, with one string for each of the seven filter
 * objects.
 */
val TypeOriginCardFilter.locale: StringResource
    get() = when (this) {
        TypeOriginCardFilter.Attack -> MR.strings.axieOriginType_Attack
        TypeOriginCardFilter.Banish -> MR.strings.axieOriginType_Banish
        TypeOriginCardFilter.Innate -> MR.strings.axieOriginType_Innate
        TypeOriginCardFilter.Power -> MR.strings.axieOriginType_Power
        TypeOriginCardFilter.Retain -> MR.strings.axieOriginType_Retain
        TypeOriginCardFilter.Secret -> MR.strings.axieOriginType_Secret
        TypeOriginCardFilter.Skill -> MR.strings.axieOriginType_Skill
    }
