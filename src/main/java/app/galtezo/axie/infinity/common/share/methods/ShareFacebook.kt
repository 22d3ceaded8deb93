/*
 * Shares a link with a quoted message through the Facebook SDK share dialog. share builds
 * ShareLinkContent from url and message and shows it. isAvailable always reports true, so this
 * method is offered whatever apps are installed.
 */
package app.galtezo.axie.infinity.common.share.methods

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.share.ShareMethod
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

class ShareFacebook(
    private val context: Context,
    private val url: String,
    private val message: String,
) : ShareMethod {
    override val name: String = "facebook"
    override val icon = MR.images.share_facebook
    override val displayName = MR.strings.shareFacebook

    override fun share() {
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url))
            .setQuote(message)
            .build()

        // The cast requires context to be an AppCompatActivity; any other Context throws
        // ClassCastException here.
        ShareDialog.show(context as AppCompatActivity, content);
    }

    override val isAvailable: Boolean get() = true
}
