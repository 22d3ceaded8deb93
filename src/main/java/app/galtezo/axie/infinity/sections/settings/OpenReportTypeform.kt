/*
 * Adapts a context into a no-argument callback that runs the report side effect when invoked.
 */
package app.galtezo.axie.infinity.sections.settings

import android.content.Context
import app.galtezo.axie.infinity.modules.sideEffects.openReportTypeform

internal class OpenReportTypeform(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        openReportTypeform(context)
    }
}
