/*
 * Adapts a context into a no-argument callback that opens the email side effect when invoked.
 */
package app.galtezo.axie.infinity.sections.settings

import android.content.Context
import app.galtezo.axie.infinity.modules.sideEffects.openGaltezoEmail

internal class OpenGaltezoEmail(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        openGaltezoEmail(context)
    }
}
