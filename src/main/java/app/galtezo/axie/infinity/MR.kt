/*
 * Groups resources by kind as moko-resources containers for strings, plurals, images, fonts, files
 * and colors. Every container here declares no entries. The card readers therefore use the MR from
 * the common.resources package instead.
 */
package app.galtezo.axie.infinity

import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

object MR {
    object strings : ResourceContainer<StringResource>

    object plurals : ResourceContainer<PluralsResource>

    object images : ResourceContainer<ImageResource>

    object fonts : ResourceContainer<FontResource> {
    }

    object files : ResourceContainer<FileResource>

    object colors : ResourceContainer<ColorResource> {
    }
}
