/*
 * Fetches the image at url with getBitmap and stores it with saveImage, blocking the caller until
 * both finish. An IOException from either step is caught and reported with a toast. isAvailable is
 * always true.
 */
package app.galtezo.axie.infinity.common.share.methods

import android.content.Context
import android.widget.Toast
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.share.ShareMethod
import app.galtezo.axie.infinity.common.share.methods.utils.getBitmap
import app.galtezo.axie.infinity.common.share.methods.utils.saveImage
import java.io.IOException
import kotlinx.coroutines.runBlocking

class ShareSaveImage(private val context: Context, private val url: String) : ShareMethod {
    override val name = "save_image"
    override val displayName = MR.strings.shareSaveImage
    override val icon = MR.images.share_save

    override fun share() {
        runBlocking {
            // Only IOException is caught; any other exception propagates out of share.
            try {
                val it = getBitmap(url)
                it.saveImage(context)
            } catch (e: IOException) {
                Toast.makeText(context, "Error saving image", Toast.LENGTH_LONG).show()
            }
        }
    }

    override val isAvailable: Boolean get() = true
}
