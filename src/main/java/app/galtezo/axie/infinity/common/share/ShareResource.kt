/*
 * Load status of the share link; Success carries the fetched URL.
 */
package app.galtezo.axie.infinity.common.share

sealed class ShareResource {
    object Loading : ShareResource()
    object Error : ShareResource()
    data class Success(val url: String): ShareResource()
}
