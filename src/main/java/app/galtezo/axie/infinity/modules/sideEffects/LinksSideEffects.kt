/*
 * Hands links, an email draft and a share message to other apps through view, send and chooser
 * intents. Only the Discord helper passes a failure callback to launchViewIntent, and that
 * callback shows a toast.
 */
package app.galtezo.axie.infinity.modules.sideEffects

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.galtezo.axie.infinity.extensions.launchViewIntent

fun Context.openDiscordUrl() {
    launchViewIntent("https://chat.example/invite") {
        Toast.makeText(this, "Error launching Discord", Toast.LENGTH_LONG).show()
    }
}

fun openReportTypeform(context: Context) {
    context.launchViewIntent("https://forms.example/report")
}

fun Context.openTermsWeb() {
    launchViewIntent("https://galtezo.example/terms")
}

fun Context.openPrivacyWeb() {
    launchViewIntent("https://galtezo.example/privacy")
}

fun openGaltezoEmail(context: Context) {
    val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
    emailSelectorIntent.data = Uri.parse("mailto:")

    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.putExtra(
        Intent.EXTRA_EMAIL,
        arrayOf("feedback+axie+android-3.8.0@mail.example")
    )
    // The ACTION_SENDTO mailto: selector limits the chooser to apps that handle mailto links,
    // while the ACTION_SEND intent still carries the EXTRA_EMAIL recipient array.
    emailIntent.selector = emailSelectorIntent

    context.startActivity(Intent.createChooser(emailIntent, "Send email"))
}

fun openShareAppModal(context: Context) {
    val sendIntent: Intent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    // The text/plain type lets any app that accepts plain text appear in the chooser, with the
    // store URL as the message body.
    sendIntent.type = "text/plain"
    sendIntent.putExtra(
        Intent.EXTRA_TEXT,
        "https://play.google.com/store/apps/details?id=app.galtezo.axie.infinity"
    )
    val shareIntent = Intent.createChooser(sendIntent, "Share Galtezo Axie")
    context.startActivity(shareIntent)
}
