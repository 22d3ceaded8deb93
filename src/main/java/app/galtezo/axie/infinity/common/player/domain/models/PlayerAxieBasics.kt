/*
 * Holds the id, image URL and name shared by owned axies and eggs.
 */
package app.galtezo.axie.infinity.common.player.domain.models

interface PlayerAxieBasics {

    val id: String
    val imageUrl: String
    val name: String
}
