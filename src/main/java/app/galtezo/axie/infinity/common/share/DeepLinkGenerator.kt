/*
 * Contract for turning an app route plus optional preview text and UTM tags into a shareable link
 * result.
 */
package app.galtezo.axie.infinity.common.share

interface DeepLinkGenerator {
  suspend fun generateDeepLink(params: Params): Result<String>

  data class Params(
    val appRoute: String,
    val metaTitle: String?,
    val metaDescription: String?,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
  )
}
