/*
 * Shares a text message by opening a tweet-composing web URL through ACTION_VIEW, so any browser
 * or app handling that link receives it. Name, icon and label are fixed values for the ShareMethod
 * list.
 */
package app.galtezo.axie.infinity.common.share.methods

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.share.ShareMethod

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

class ShareTwitter(private val context: Context, private val message: String): ShareMethod {
    override val name: String = "twitter"
    override val icon: ImageResource = MR.images.share_twitter
    override val displayName: StringResource = MR.strings.ShareTwitter

    override fun share() {
        with(Intent(Intent.ACTION_VIEW)) {
            // Uri.encode percent-encodes the message, so spaces, ampersands and newlines stay
            // inside the text query parameter.
            data = Uri.parse("http://twitter.com/intent/tweet/?text=${Uri.encode(message)}")
            context.startActivity(this)
        }
    }

    override val isAvailable: Boolean
        get() = true
}
