/*
 * Builds PNG URLs for card effect icons and card backgrounds by joining a fixed storage folder,
 * the given id and ".png", so an icon id "abc" gives a URL ending in "effect-icons/abc.png".
 */
package app.galtezo.axie.infinity.common.axieCard.data.utils

private const val BASE_URL = "https://storage.googleapis.com/axie-cdn"
private const val PNG_EXT = ".png"

private const val ICON_ID_BASE_URL = "$BASE_URL/game/cards/effect-icons/"
fun parseIconIdUrl(iconId: String): String = "$ICON_ID_BASE_URL$iconId$PNG_EXT"

private const val CARD_BACKGROUND_BASE_URL = "$BASE_URL/game/cards/base/"
fun parseBackgroundIdUrl(backgroundId: String): String = "$CARD_BACKGROUND_BASE_URL$backgroundId$PNG_EXT"
