/*
 * Defines the six axie body parts and picks the image to draw for a part. getPartIcon sends Mouth,
 * Back, Horn and Tail to per-part extensions that choose an image by axie class, while Ears and
 * Eyes share one image each. getOriginPartIcon gives every part a single image that does not vary
 * by class.
 */
package app.galtezo.axie.infinity.common.axieCard.models

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.resources.MR
import dev.icerock.moko.resources.ImageResource

/**
 * This is a closed set of six parts, so every when over AxiePart below must cover all six.
 */
sealed class AxiePart {
    object Back : AxiePart()
    object Horn : AxiePart()
    object Mouth : AxiePart()
    object Tail : AxiePart()
    object Eyes : AxiePart()
    object Ears : AxiePart()
}

/**
 * Inside each is branch, this is smart-cast to that part's object type, so getClassIcon resolves
 * to the matching extension below. For example, Horn with AxieClass.Bird reaches
 * AxiePart.Horn.getClassIcon and returns axie_horn_bird.
 */
fun AxiePart.getPartIcon(axieClass: AxieClass): ImageResource = when (this) {
    is AxiePart.Mouth -> getClassIcon(axieClass)
    is AxiePart.Back -> getClassIcon(axieClass)
    is AxiePart.Horn -> getClassIcon(axieClass)
    is AxiePart.Tail -> getClassIcon(axieClass)
    is AxiePart.Ears -> MR.images.origin_ear
    is AxiePart.Eyes -> MR.images.origin_eye
}

/**
 * Returns one origin image per part, so unlike getPartIcon, Mouth, Back, Horn and Tail give the
 * same image for every class.
 */
fun AxiePart.getOriginPartIcon(axieClass: AxieClass): ImageResource = when (this) {
    is AxiePart.Mouth -> MR.images.origin_mouth
    is AxiePart.Back -> MR.images.origin_back
    is AxiePart.Horn -> MR.images.origin_horn
    is AxiePart.Tail -> MR.images.origin_tail
    is AxiePart.Ears -> MR.images.origin_ear
    is AxiePart.Eyes -> MR.images.origin_eye
}


/**
 * Maps each of the nine axie classes to this part's class image. The when has no else branch, so a
 * new AxieClass value stops this and the three sibling mappings from compiling until each one is
 * given an image.
 */
fun AxiePart.Back.getClassIcon(axieClass: AxieClass): ImageResource =
    when (axieClass) {
        AxieClass.Aquatic -> MR.images.axie_back_aqua
        AxieClass.Beast -> MR.images.axie_back_beast
        AxieClass.Bird -> MR.images.axie_back_bird
        AxieClass.Bug -> MR.images.axie_back_bug
        AxieClass.Plant -> MR.images.axie_back_plant
        AxieClass.Reptile -> MR.images.axie_back_reptile
        AxieClass.Dawn -> MR.images.axie_back_dawn
        AxieClass.Dusk -> MR.images.axie_back_dusk
        AxieClass.Mech -> MR.images.axie_back_mech
    }


/**
 * Same mapping for horns; for example, Dusk gives axie_horn_dusk.
 */
fun AxiePart.Horn.getClassIcon(axieClass: AxieClass): ImageResource =
    when (axieClass) {
        AxieClass.Aquatic -> MR.images.axie_horn_aqua
        AxieClass.Beast -> MR.images.axie_horn_beast
        AxieClass.Bird -> MR.images.axie_horn_bird
        AxieClass.Bug -> MR.images.axie_horn_bug
        AxieClass.Plant -> MR.images.axie_horn_plant
        AxieClass.Reptile -> MR.images.axie_horn_reptile
        AxieClass.Dawn -> MR.images.axie_horn_dawn
        AxieClass.Dusk -> MR.images.axie_horn_dusk
        AxieClass.Mech -> MR.images.axie_horn_mech
    }

/**
 * Mouth images per class; for example, Aquatic gives axie_mouth_aqua.
 */
fun AxiePart.Mouth.getClassIcon(axieClass: AxieClass): ImageResource =
    when (axieClass) {
        AxieClass.Aquatic -> MR.images.axie_mouth_aqua
        AxieClass.Beast -> MR.images.axie_mouth_beast
        AxieClass.Bird -> MR.images.axie_mouth_bird
        AxieClass.Bug -> MR.images.axie_mouth_bug
        AxieClass.Plant -> MR.images.axie_mouth_plant
        AxieClass.Reptile -> MR.images.axie_mouth_reptile
        AxieClass.Dawn -> MR.images.axie_mouth_dawn
        AxieClass.Dusk -> MR.images.axie_mouth_dusk
        AxieClass.Mech -> MR.images.axie_mouth_mech
    }

/**
 * Tail images per class, with the same nine branches as Back.
 */
fun AxiePart.Tail.getClassIcon(axieClass: AxieClass): ImageResource =
    when (axieClass) {
        AxieClass.Aquatic -> MR.images.axie_tail_aqua
        AxieClass.Beast -> MR.images.axie_tail_beast
        AxieClass.Bird -> MR.images.axie_tail_bird
        AxieClass.Bug -> MR.images.axie_tail_bug
        AxieClass.Plant -> MR.images.axie_tail_plant
        AxieClass.Reptile -> MR.images.axie_tail_reptile
        AxieClass.Dawn -> MR.images.axie_tail_dawn
        AxieClass.Dusk -> MR.images.axie_tail_dusk
        AxieClass.Mech -> MR.images.axie_tail_mech
    }
