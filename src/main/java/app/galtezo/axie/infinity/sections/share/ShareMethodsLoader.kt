/*
 * Builds a deep link to the wallet's performance report page, then turns it and the shared image
 * url into share methods and sends them as LoadShareMethods. Two stores are passed in. The view
 * store is only read, for the wallet id in the link, while the plain store receives the loaded
 * methods.
 */
package app.galtezo.axie.infinity.sections.share

import android.content.Context

import app.galtezo.axie.infinity.common.share.DeepLinkGenerator
import app.galtezo.axie.infinity.common.share.ShareAction
import app.galtezo.axie.infinity.common.share.ShareMethod
import app.galtezo.axie.infinity.common.share.ShareResource
import app.galtezo.axie.infinity.common.share.ShareState

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

internal suspend fun loadShareMethods(
  viewStore: ViewStore<ShareState, ShareAction>,
  deepLinkGenerator: DeepLinkGenerator,
  getShareMethods: (Context, String, String) -> List<ShareMethod>,
  context: Context,
  shareState: ShareResource.Success,
  store: Store<ShareState, ShareAction>
) {
  val deepLinkParams = DeepLinkGenerator.Params(
    appRoute = "https://share.example/profile/${viewStore.state.walletId}/performance_report",
    metaTitle = "Check out my Axie Infinity daily report!",
    metaDescription = "Created with Example App"
  )

  // A failed deep link generation leaves the share methods unloaded
  deepLinkGenerator.generateDeepLink(deepLinkParams)
    .onSuccess { deepLink ->
      val shareMethods = getShareMethods(context, deepLink, shareState.url)

      store.send(ShareAction.LoadShareMethods(shareMethods))
    }
}
