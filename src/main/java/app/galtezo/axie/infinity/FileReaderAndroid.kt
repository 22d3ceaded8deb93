/*
 * Supplies the card JSON text for JsonCardReader and picks the bundled file by the language given
 * at construction. AppLanguage.Spanish reads the Spanish file, and any other language reads the
 * default file.
 */
package app.galtezo.axie.infinity

import android.content.Context
import app.galtezo.axie.infinity.common.axieCard.data.local.JsonCardReader
import app.galtezo.axie.infinity.common.resources.AppLanguage
import app.galtezo.axie.infinity.common.resources.MR

class FileReaderAndroid(
    private val context: Context,
    private val language: AppLanguage
) : JsonCardReader {
    override fun readText(): String {
        return when(language) {
            AppLanguage.Spanish -> {
                MR.files.axie_data_es.readText(context)
            }
            else -> MR.files.axie_data.readText(context)
        }
    }

}
