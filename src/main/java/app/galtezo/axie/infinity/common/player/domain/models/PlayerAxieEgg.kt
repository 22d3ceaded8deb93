/*
 * An egg carries only the shared id, name and image, with no stats or parts.
 */
package app.galtezo.axie.infinity.common.player.domain.models

data class PlayerAxieEgg(
    override val name: String,
    override val id: String,
    override val imageUrl: String,
) : PlayerAxieBasics
