package app.galtezo.axie.infinity.common.share.methods

import android.content.Context
import android.content.Intent

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.share.ShareMethod

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/**
 * Hands the message to the system chooser, so any app that takes plain text can share it.
 */
class ShareMore(private val context: Context, private val message: String) : ShareMethod {
    override val name: String = "more"
    override val icon: ImageResource = MR.images.share_more
    override val displayName: StringResource = MR.strings.ShareMore

    override fun share() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        context.startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * The chooser itself is always there, whatever apps are installed.
     */
    override val isAvailable: Boolean
        get() = true
}
