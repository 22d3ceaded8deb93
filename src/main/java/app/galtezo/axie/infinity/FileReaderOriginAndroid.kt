/*
 * Supplies the card JSON text from the bundled origin data file, whatever the app language.
 */
package app.galtezo.axie.infinity

import android.content.Context
import app.galtezo.axie.infinity.common.axieCard.data.local.JsonCardReader
import app.galtezo.axie.infinity.common.resources.MR

class FileReaderOriginAndroid(
    private val context: Context,
) : JsonCardReader {
    override fun readText(): String {
        return MR.files.axie_origin_data.readText(context)
    }

}
