/*
 * Reads the card JSON once when the source is built, decodes it with the injected Json into
 * storage objects and maps each to a domain card, which every later call reuses.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local

import app.galtezo.axie.infinity.common.axieCard.data.CardDataSource
import app.galtezo.axie.infinity.common.axieCard.data.local.models.AxieCardDbo
import app.galtezo.axie.infinity.common.axieCard.data.local.models.toModel
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class AxieCardLocalDataSource(
    private val json: Json,
    fileReader: JsonCardReader
) : CardDataSource {

    /**
     * This runs inside the constructor, so building the class does the read and the decoding, and
     * malformed JSON throws here rather than from a later getCardList call.
     */
    private val cards: List<AxieCard> = parseAxieCardsJson(fileReader.readText())
        .map { it.toModel() }

    override suspend fun getCardList(): List<AxieCard> = cards

    private fun parseAxieCardsJson(jsonString: String): List<AxieCardDbo> {
        @Suppress("NO_REFLECTION_IN_CLASS_PATH")
        return json.decodeFromString<List<AxieCardDbo>>(jsonString)
    }

}
