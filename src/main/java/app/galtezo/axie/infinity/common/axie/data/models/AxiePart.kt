/*
 * Body part model whose icon is looked up from its part type and class on every read.
 */
package app.galtezo.axie.infinity.common.axie.data.models

import dev.icerock.moko.resources.ImageResource

data class AxiePart constructor(
    val id: String,
    val name: String,
    val axieClass: AxieClass,
    val type: AxiePartType
) {

    val icon: ImageResource
        get() = type.getPartIcon(axieClass)
}
