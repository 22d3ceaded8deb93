/*
 * Supplies the raw JSON text that both local card data sources decode.
 */
package app.galtezo.axie.infinity.common.axieCard.data.local

interface JsonCardReader {
    fun readText(): String
}
