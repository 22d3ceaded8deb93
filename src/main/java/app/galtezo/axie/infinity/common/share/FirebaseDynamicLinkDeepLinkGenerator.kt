/*
 * Builds Firebase Dynamic Links from the shared params, either as a short link fetched
 * asynchronously or as a long link assembled locally. Both paths use one builder extension for the
 * route, domain prefix, analytics tags and social preview fields.
 */
package app.galtezo.axie.infinity.common.share

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.component2
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseDynamicLinkDeepLinkGenerator : DeepLinkGenerator {
  /**
   * The Firebase task's callbacks are bridged into a suspending call; a success that carries no
   * short link becomes a failure, so callers never receive a null string.
   */
  override suspend fun generateDeepLink(params: DeepLinkGenerator.Params): Result<String> = suspendCoroutine { cont ->
    FirebaseDynamicLinks.getInstance()
      .shortLinkAsync { buildLink(params) }
      .addOnSuccessListener { (link, _) ->
        link
          ?.let { cont.resume(Result.success(it.toString())) }
          ?: cont.resume(Result.failure(NullPointerException()))
      }
      .addOnFailureListener { error -> cont.resume(Result.failure(error)) }
  }

  /** Generate a long deep link. */
  suspend fun generateLongDeepLink(params: DeepLinkGenerator.Params):
    Result<String> = suspendCoroutine { cont ->
    with(FirebaseDynamicLinks.getInstance()) {
      val link = dynamicLink { buildLink(params) }
      // The long link is assembled locally with no network round trip, so this path resumes only
      // with success.
      cont.resume(Result.success(link.uri.toString()))
    }
  }

  /**
   * Null optional fields are skipped, so only the UTM and meta values actually provided are
   * written into the link.
   */
  private fun DynamicLink.Builder.buildLink(params: DeepLinkGenerator.Params) {
    setLink(Uri.parse(params.appRoute))
    setDomainUriPrefix(DOMAIN_PREFIX)
    googleAnalyticsParameters {
      params.utmSource?.let(::setSource)
      params.utmMedium?.let(::setMedium)
      params.utmCampaign?.let(::setCampaign)
    }
    socialMetaTagParameters {
      params.metaTitle?.let(::setTitle)
      params.metaDescription?.let(::setDescription)
    }
  }

  private companion object {
    const val DOMAIN_PREFIX = "https://links.example"
  }
}
