/*
 * One way to share; the reducer keeps only methods whose isAvailable is true, and calls share()
 * when one is clicked.
 */
package app.galtezo.axie.infinity.common.share

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

interface ShareMethod {
    val name: String
    val displayName: StringResource
    val icon: ImageResource
    val isAvailable: Boolean
    fun share()
}
