/*
 * Defines the closed set of nine axie classes and maps each one to its localized name, icons and
 * colors from the generated MR resource bundle. Each mapping is an extension function using an
 * exhaustive when over the sealed class, so adding a class breaks compilation of every mapping
 * until it gets a branch. The class objects hold no state; callers pick a class, then call
 * whichever mapping they need.
 */
package app.galtezo.axie.infinity.common.axie.data.models

import app.galtezo.axie.infinity.common.resources.MR
import dev.icerock.moko.graphics.Color
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/**
 * Subclasses are objects, so each class is a singleton and is compared by identity.
 */
sealed class AxieClass {
    object Aquatic : AxieClass()
    object Beast : AxieClass()
    object Bird : AxieClass()
    object Bug : AxieClass()
    object Plant : AxieClass()
    object Reptile : AxieClass()
    object Dawn : AxieClass()
    object Dusk : AxieClass()
    object Mech : AxieClass()

    /**
     * Empty, but its presence lets extension functions target AxieClass.Companion, which Kotlin
     * cannot add from outside the class.
     */
    companion object {}
}

/**
 * Returns the string resource key, not text; callers resolve it for the current locale.
 */
fun AxieClass.getLocale(): StringResource = when (this) {
    is AxieClass.Aquatic -> MR.strings.axieType_Aquatic
    is AxieClass.Beast -> MR.strings.axieType_Beast
    is AxieClass.Bird -> MR.strings.axieType_Bird
    is AxieClass.Bug -> MR.strings.axieType_Bug
    is AxieClass.Plant -> MR.strings.axieType_Plant
    is AxieClass.Reptile -> MR.strings.axieType_Reptile
    is AxieClass.Dawn -> MR.strings.axieType_Dawn
    is AxieClass.Dusk -> MR.strings.axieType_Dusk
    is AxieClass.Mech -> MR.strings.axieType_Mech
}

/**
 * Picks the standard axie_ image set, as opposed to getOriginClassIcon, which picks the
 * origin_axie_ set for the same class.
 */
fun AxieClass.getClassIcon(): ImageResource = when (this) {
    is AxieClass.Aquatic -> MR.images.axie_aqua
    is AxieClass.Beast -> MR.images.axie_beast
    is AxieClass.Bird -> MR.images.axie_bird
    is AxieClass.Bug -> MR.images.axie_bug
    is AxieClass.Plant -> MR.images.axie_plant
    is AxieClass.Reptile -> MR.images.axie_reptile
    is AxieClass.Dawn -> MR.images.axie_dawn
    is AxieClass.Dusk -> MR.images.axie_dusk
    is AxieClass.Mech -> MR.images.axie_mech
}

fun AxieClass.getOriginClassIcon(): ImageResource = when (this) {
    is AxieClass.Aquatic -> MR.images.origin_axie_aquatic
    is AxieClass.Beast -> MR.images.origin_axie_beast
    is AxieClass.Bird -> MR.images.origin_axie_bird
    is AxieClass.Bug -> MR.images.origin_axie_bug
    is AxieClass.Plant -> MR.images.origin_axie_plant
    is AxieClass.Reptile -> MR.images.origin_axie_reptile
    is AxieClass.Dawn -> MR.images.origin_axie_dawn
    is AxieClass.Dusk -> MR.images.origin_axie_dusk
    is AxieClass.Mech -> MR.images.origin_axie_mech
}

/**
 * Resolves the primary ColorResource to a concrete Color right away, unlike
 * getSecondaryClassColor, which returns the resource itself.
 */
fun AxieClass.getClassColor(): Color = when (this) {
    // Branches match by equality instead of is; for singleton objects both select the same case.
    AxieClass.Aquatic -> MR.colors.aquaPrimaryColor.color
    AxieClass.Beast -> MR.colors.beastPrimaryColor.color
    AxieClass.Bird -> MR.colors.birdPrimaryColor.color
    AxieClass.Bug -> MR.colors.bugPrimaryColor.color
    AxieClass.Dawn -> MR.colors.dawnPrimaryColor.color
    AxieClass.Dusk -> MR.colors.duskPrimaryColor.color
    AxieClass.Mech -> MR.colors.mechPrimaryColor.color
    AxieClass.Plant -> MR.colors.plantPrimaryColor.color
    AxieClass.Reptile -> MR.colors.reptilePrimaryColor.color
}

/**
 * Dawn, Dusk and Mech have no secondary color here and fall back to their primary color, so Mech
 * gives mechPrimaryColor.
 */
fun AxieClass.getCardStatBackground(): Color = when (this) {
    is AxieClass.Aquatic -> MR.colors.aquaSecondaryColor.color
    is AxieClass.Beast -> MR.colors.beastSecondaryColor.color
    is AxieClass.Bird -> MR.colors.birdSecondaryColor.color
    is AxieClass.Bug -> MR.colors.bugSecondaryColor.color
    is AxieClass.Plant -> MR.colors.plantSecondaryColor.color
    is AxieClass.Reptile -> MR.colors.reptileSecondaryColor.color
    is AxieClass.Dawn -> MR.colors.dawnPrimaryColor.color
    is AxieClass.Dusk -> MR.colors.duskPrimaryColor.color
    is AxieClass.Mech -> MR.colors.mechPrimaryColor.color
}

/**
 * Same mapping as getCardStatBackground, including the primary fallback for Dawn, Dusk and Mech,
 * but unresolved.
 */
fun AxieClass.getSecondaryClassColor(): ColorResource = when (this) {
    is AxieClass.Aquatic -> MR.colors.aquaSecondaryColor
    is AxieClass.Beast -> MR.colors.beastSecondaryColor
    is AxieClass.Bird -> MR.colors.birdSecondaryColor
    is AxieClass.Bug -> MR.colors.bugSecondaryColor
    is AxieClass.Plant -> MR.colors.plantSecondaryColor
    is AxieClass.Reptile -> MR.colors.reptileSecondaryColor
    is AxieClass.Dawn -> MR.colors.dawnPrimaryColor
    is AxieClass.Dusk -> MR.colors.duskPrimaryColor
    is AxieClass.Mech -> MR.colors.mechPrimaryColor
}
