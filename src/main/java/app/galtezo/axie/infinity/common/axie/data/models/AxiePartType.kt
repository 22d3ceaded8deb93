/*
 * Maps each of six body-part kinds to image resources from the generated MR table. Each singleton
 * answers two lookups: getPartIcon picks a class-specific icon for a given AxieClass, and
 * originPartIcon gives one fixed icon whatever the class. AxiePart.icon calls getPartIcon with the
 * part's own class. The objects hold no state, so calls can come in any order.
 */
package app.galtezo.axie.infinity.common.axie.data.models

import app.galtezo.axie.infinity.common.resources.MR

import dev.icerock.moko.resources.ImageResource

/**
 * Sealed, so a when over part kinds can be exhaustive without an else; the six objects below are
 * its only subtypes.
 */
sealed class AxiePartType {
    object Eyes : AxiePartType() {
        /**
         * Six classes get their own art; any other class, such as Dawn, Dusk or Mech, falls
         * through to the neutral icon, so Mech gives axie_eyes_neutral.
         */
        override fun getPartIcon(axieClass: AxieClass): ImageResource =
            when (axieClass) {
                AxieClass.Aquatic -> MR.images.axie_eyes_aquatic
                AxieClass.Beast -> MR.images.axie_eyes_beast
                AxieClass.Bird -> MR.images.axie_eyes_bird
                AxieClass.Bug -> MR.images.axie_eyes_bug
                AxieClass.Plant -> MR.images.axie_eyes_plant
                AxieClass.Reptile -> MR.images.axie_eyes_reptile
                else -> MR.images.axie_eyes_neutral
            }

        /**
         * Same origin eye icon for every class, read from MR on each access.
         */
        override val originPartIcon: ImageResource
            get() = MR.images.origin_eye
    }

    object Ears : AxiePartType() {
        /**
         * Same class split as Eyes: unlisted classes get the neutral ear icon.
         */
        override fun getPartIcon(axieClass: AxieClass): ImageResource =
            when (axieClass) {
                AxieClass.Aquatic -> MR.images.axie_ears_aquatic
                AxieClass.Beast -> MR.images.axie_ears_beast
                AxieClass.Bird -> MR.images.axie_ears_bird
                AxieClass.Bug -> MR.images.axie_ears_bug
                AxieClass.Plant -> MR.images.axie_ears_plant
                AxieClass.Reptile -> MR.images.axie_ears_reptile
                else -> MR.images.axie_ears_neutral
            }

        override val originPartIcon: ImageResource
            get() = MR.images.origin_ear
    }

    object Horns : AxiePartType() {
        /**
         * Horn resources use singular naming (axie_horn_*), unlike eyes and ears; unlisted classes
         * get the neutral horn.
         */
        override fun getPartIcon(axieClass: AxieClass): ImageResource =
            when (axieClass) {
                AxieClass.Aquatic -> MR.images.axie_horn_aquatic
                AxieClass.Beast -> MR.images.axie_horn_beast
                AxieClass.Bird -> MR.images.axie_horn_bird
                AxieClass.Bug -> MR.images.axie_horn_bug
                AxieClass.Plant -> MR.images.axie_horn_plant
                AxieClass.Reptile -> MR.images.axie_horn_reptile
                else -> MR.images.axie_horn_neutral
            }

        override val originPartIcon: ImageResource
            get() = MR.images.origin_horn
    }

    object Back : AxiePartType() {
        override fun getPartIcon(axieClass: AxieClass): ImageResource =
            when (axieClass) {
                AxieClass.Aquatic -> MR.images.axie_back_aquatic
                AxieClass.Beast -> MR.images.axie_back_beast
                AxieClass.Bird -> MR.images.axie_back_bird
                AxieClass.Bug -> MR.images.axie_back_bug
                AxieClass.Plant -> MR.images.axie_back_plant
                AxieClass.Reptile -> MR.images.axie_back_reptile
                else -> MR.images.axie_back_neutral
            }

        override val originPartIcon: ImageResource
            get() = MR.images.origin_back
    }

    object Tail : AxiePartType() {
        override fun getPartIcon(axieClass: AxieClass): ImageResource =
            when (axieClass) {
                AxieClass.Aquatic -> MR.images.axie_tail_aquatic
                AxieClass.Beast -> MR.images.axie_tail_beast
                AxieClass.Bird -> MR.images.axie_tail_bird
                AxieClass.Bug -> MR.images.axie_tail_bug
                AxieClass.Plant -> MR.images.axie_tail_plant
                AxieClass.Reptile -> MR.images.axie_tail_reptile
                else -> MR.images.axie_tail_neutral
            }

        override val originPartIcon: ImageResource
            get() = MR.images.origin_tail
    }

    object Mouth : AxiePartType() {
        override fun getPartIcon(axieClass: AxieClass): ImageResource =
            when (axieClass) {
                AxieClass.Aquatic -> MR.images.axie_mouth_aquatic
                AxieClass.Beast -> MR.images.axie_mouth_beast
                AxieClass.Bird -> MR.images.axie_mouth_bird
                AxieClass.Bug -> MR.images.axie_mouth_bug
                AxieClass.Plant -> MR.images.axie_mouth_plant
                AxieClass.Reptile -> MR.images.axie_mouth_reptile
                else -> MR.images.axie_mouth_neutral
            }

        override val originPartIcon: ImageResource
            get() = MR.images.origin_mouth
    }

    /**
     * Implementations return a resource for any class value, since each when here ends in an else
     * branch.
     */
    abstract fun getPartIcon(axieClass: AxieClass): ImageResource

    /**
     * Class-independent icon for this part kind, computed by a getter rather than stored.
     */
    abstract val originPartIcon: ImageResource

    /**
     * Empty companion; it makes AxiePartType.Companion available as a receiver for companion
     * extension functions.
     */
    companion object
}
