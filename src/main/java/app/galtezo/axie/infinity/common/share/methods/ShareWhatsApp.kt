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
        // When WhatsApp is not found, share() does nothing. The main app is preferred over
        // another variant, such as the business one.
        val packages = whatsAppPackages
        if (packages.isNotEmpty()) {
            shareIntent.setPackage(if ("com.whatsapp" in packages) "com.whatsapp" else packages.first())
            context.startActivity(shareIntent)
        }
    }

    override val isAvailable: Boolean
        get() = whatsAppPackages.isNotEmpty()

    /**
     * The packages of every activity accepting plain-text ACTION_SEND whose name holds
     * "com.whatsapp"; the substring match also accepts packages such as "com.whatsapp.w4b".
     */
    private val whatsAppPackages: List<String>
        get() = context.packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo.packageName }
            .filter { it.lowercase().contains("com.whatsapp") }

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
