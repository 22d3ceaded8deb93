/*
 * Shares the image at url to an Instagram story. share blocks while getBitmap loads the image and
 * saveImageCache stores it, returning a uri. It then sends an ADD_TO_STORY intent carrying that
 * uri, with read permission granted to the Instagram package. If no uri comes back, or no activity
 * resolves the intent, a toast is shown instead. isAvailable checks that an Instagram package can
 * handle an image ACTION_SEND.
 */
package app.galtezo.axie.infinity.common.share.methods

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.share.ShareMethod
import app.galtezo.axie.infinity.common.share.methods.utils.getBitmap
import app.galtezo.axie.infinity.common.share.methods.utils.saveImageCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ShareInstagram(
    private val context: Context,
    private val url: String
) : ShareMethod {
    override val name: String = "instagram"
    override val displayName = MR.strings.shareInstagram
    override val icon = MR.images.share_instagram

    override fun share() {
        // runBlocking makes share synchronous: it does not return until the image has been
        // fetched, cached and the intent handled.
        runBlocking {
            getBitmap(url).also {
                val getBytes = it.saveImageCache(this@ShareInstagram.context)
                getBytes?.let { uri ->
                    val openInIntent = Intent("com.instagram.share.ADD_TO_STORY")
                    openInIntent.type = "image/*"
                    openInIntent.putExtra(
                        "interactive_asset_uri",
                        uri
                    )
                    // The intent flag and the explicit grantUriPermission below together give the
                    // Instagram package read access to the cached file uri.
                    openInIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    (context as AppCompatActivity).grantUriPermission(
                        "com.instagram.android", uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )

                    // Checking resolveActivity first avoids ActivityNotFoundException when nothing
                    // handles the story intent.
                    if (context.packageManager.resolveActivity(openInIntent, 0) != null)
                        context.startActivity(openInIntent)
                    else
                        Toast.makeText(this@ShareInstagram.context, "", Toast.LENGTH_LONG)
                            .show()
                } ?: withContext(Dispatchers.Main) {
                    // This branch runs when saveImageCache yields null; withContext moves the
                    // toast onto the main dispatcher.
                    Toast.makeText(this@ShareInstagram.context, "", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override val isAvailable: Boolean get() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        val resInfoList = context.packageManager.queryIntentActivities(shareIntent, 0)

        return resInfoList.any { resolveInfo ->
            resolveInfo.activityInfo.packageName
                .lowercase()
                .contains("com.instagram.android")
        }
    }
}
