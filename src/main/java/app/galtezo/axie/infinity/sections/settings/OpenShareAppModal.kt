/*
 * Adapts a context into a no-argument callback that opens the share-app modal when invoked.
 */
package app.galtezo.axie.infinity.sections.settings

import android.content.Context
import app.galtezo.axie.infinity.modules.sideEffects.openShareAppModal

internal class OpenShareAppModal(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        openShareAppModal(context)
    }
}
