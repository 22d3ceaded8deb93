/*
 * Shares a plain-text message through an installed Discord app. It builds an ACTION_SEND text
 * intent and pins it to the first resolved activity whose package name contains "discord".
 * isAvailable runs the same package query without the message, so callers can check it before
 * calling share. If no package matches, share does nothing.
 */
package app.galtezo.axie.infinity.common.share.methods

import android.content.Context
import android.content.Intent
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.share.ShareMethod

class ShareDiscord(
    private val message: String,
    private val context: Context
) : ShareMethod {
    override val name: String = "discord"
    override val icon = MR.images.share_discord
    override val displayName = MR.strings.shareDiscord

    override fun share() {
        val shareIntent = getIntent()
        val resInfoList = context.packageManager.queryIntentActivities(shareIntent, 0)

        resInfoList.forEach { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            // The match is a case-insensitive substring, so any package with "discord" anywhere in
            // its name qualifies, and the first one in query order wins.
            if (packageName.lowercase().contains("discord")) {
                shareIntent.setPackage(packageName)
                context.startActivity(shareIntent)
                // Because forEach is inline, this return exits share itself, so only one activity
                // is ever started.
                return
            }
        }
    }

    override val isAvailable: Boolean get() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val resInfoList = context.packageManager.queryIntentActivities(shareIntent, 0)

        return resInfoList.any { resolveInfo ->
            resolveInfo.activityInfo.packageName
                .lowercase()
                .contains("discord")
        }
    }

    private fun getIntent(): Intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, message)
    }
}
