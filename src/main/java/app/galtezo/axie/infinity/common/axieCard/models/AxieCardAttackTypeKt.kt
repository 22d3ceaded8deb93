/*
 * Maps each attack type to its localized label and icon from the moko-resources MR bundle; JvmName
 * fixes the Java class name.
 */
@file:JvmName("AxieCardAttackTypeKt")

package app.galtezo.axie.infinity.common.axieCard.models

import app.galtezo.axie.infinity.common.resources.MR

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/**
 * The when has no else branch, so a new subtype won't compile until mapped here.
 */
fun AxieCardAttackType.getLocale(): StringResource = when (this) {
    is AxieCardAttackType.Melee -> MR.strings.axieCard_AttackType_Melee
    is AxieCardAttackType.Ranged -> MR.strings.axieCard_AttackType_Ranged
    is AxieCardAttackType.Support -> MR.strings.axieCard_AttackType_Support
}

/**
 * Same mapping as getLocale, returning an image resource.
 */
fun AxieCardAttackType.getIcon(): ImageResource = when (this) {
    is AxieCardAttackType.Melee -> MR.images.attack_melee
    is AxieCardAttackType.Ranged -> MR.images.attack_ranged
    is AxieCardAttackType.Support -> MR.images.attack_support
}
