package app.galtezo.axie.infinity.common.share.methods

import android.content.Context
import android.content.Intent

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.share.ShareMethod

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

data class ShareWhatsApp(private val context: Context, private val message: String) : ShareMethod {
    override val name: String = "whatsapp"
    override val icon: ImageResource = MR.images.share_whatsapp
    override val displayName: StringResource = MR.strings.ShareWhatsApp

    override fun share() {
        val shareIntent = intent
        // When WhatsApp is not found, share() does nothing.
        if (isAvailable) {
            val packages = context.packageManager.queryIntentActivities(shareIntent, 0)
                .map { it.activityInfo.packageName }
                .filter { it.lowercase().contains("com.whatsapp") }
            shareIntent.setPackage(if ("com.whatsapp" in packages) "com.whatsapp" else packages.firstOrNull() ?: "com.whatsapp")
            context.startActivity(shareIntent)
        }
    }

    override val isAvailable: Boolean
        get() {
            val shareIntent = intent
            val pm = context.packageManager
            // Lists every activity accepting plain-text ACTION_SEND; a substring match also
            // accepts packages such as "com.whatsapp.w4b".
            val activityList = pm.queryIntentActivities(shareIntent, 0)
            for (app in activityList) {
                if ((app.activityInfo.packageName.lowercase()).contains("com.whatsapp")) {
                    return true
                }
            }
            return false
        }

    /**
     * A new Intent on every read, so setPackage in share() never leaks into the query in
     * isAvailable.
     */
    private val intent: Intent
        get() = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }

}
