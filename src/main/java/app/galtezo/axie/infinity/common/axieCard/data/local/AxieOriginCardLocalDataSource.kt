/*
 * Loads origin cards the same way: the reader's text is decoded into origin storage objects at
 * construction and mapped to domain cards, and the non-suspending getter returns that one cached
 * list.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local

import app.galtezo.axie.infinity.common.axieCard.data.local.models.AxieOriginCardDbo
import app.galtezo.axie.infinity.common.axieCard.data.local.models.toModel
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class AxieOriginCardLocalDataSource(
    private val json: Json,
    fileReader: JsonCardReader
) {

    private val cards: List<AxieOriginCard> = parseAxieOriginCardJson(fileReader.readText())
        .map { it.toModel() }

    /**
     * Returns the same list every call, and nothing reloads it.
     */
    fun getCardList(): List<AxieOriginCard> = cards

    private fun parseAxieOriginCardJson(jsonString: String): List<AxieOriginCardDbo> {
        @Suppress("NO_REFLECTION_IN_CLASS_PATH")
        return json.decodeFromString<List<AxieOriginCardDbo>>(jsonString)
    }

}
