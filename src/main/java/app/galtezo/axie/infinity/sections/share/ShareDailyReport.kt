/*
 * Builds the share screen for one wallet's daily report. The screen class gets a deep-link
 * generator from Hilt, loads the localized texts and defines how share methods are built, then
 * passes all of it to Page. Page hands the possibly null store to IfStore, and IfStore's content
 * lambda starts the share-resource fetch and draws the content from the store's state.
 * ShareContent lays out a lazy column for a successful resource, while ShareError and ShareItem
 * supply the failure view and one tappable share target. Share methods are built through the
 * getShareMethods callback, so each message is formatted with whatever deep link and image URI are
 * passed when it is called.
 */
package app.galtezo.axie.infinity.sections.share

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.share.DeepLinkGenerator
import app.galtezo.axie.infinity.common.share.ShareAction
import app.galtezo.axie.infinity.common.share.ShareMethod
import app.galtezo.axie.infinity.common.share.ShareResource
import app.galtezo.axie.infinity.common.share.ShareState
import app.galtezo.axie.infinity.common.share.methods.ShareDiscord
import app.galtezo.axie.infinity.common.share.methods.ShareFacebook
import app.galtezo.axie.infinity.common.share.methods.ShareInstagram
import app.galtezo.axie.infinity.common.share.methods.ShareMore
import app.galtezo.axie.infinity.common.share.methods.ShareSaveImage
import app.galtezo.axie.infinity.common.share.methods.ShareTwitter
import app.galtezo.axie.infinity.common.share.methods.ShareWhatsApp
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.poppins
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints

class ShareDailyReport(
  private val walletId: String,
  @Transient private val store: Store<ShareState?, ShareAction>,
  navigationEnabledBinding: Binding<Boolean>,
) : BackNavigationBindingScreen(navigationEnabledBinding) {
  /**
   * The key includes the wallet id, so each wallet gets its own key; for example, wallet "abc"
   * gives "SharePage - abc".
   */
  override val key: String
    get() = "SharePage - $walletId"

  @Composable
  override fun PageView() {
    val context = LocalContext.current
    val paddingValues = LocalInnerPadding.current
    val navigator = LocalNavigator.current
    // The Hilt entry point is looked up on the application context on every recomposition of
    // PageView, not injected into the screen.
    val component = EntryPoints.get(context.applicationContext, ShareDailyReportComponent::class.java)

    // The lambda's own context parameter shadows the outer one. Twitter gets its own message.
    // Discord, Facebook, WhatsApp and More share the default message, each formatted with the deep
    // link as its argument. Save-image and Instagram get only the image URI, and Facebook gets
    // both the message and the URI. onNavigateUp does nothing when no navigator is provided.
    Page(
      store = store,
      deepLinkGenerator = component.deeplinkGenerator(),
      title = MR.strings.shareDailyReport_Title.getStringResource(),
      errorMessage = MR.strings.share_DailyReport_ErrorMessage.getStringResource(),
      innerPadding = paddingValues,
      getShareMethods = { context, deepLink, imageUri ->
        listOf(
          ShareSaveImage(
            context = context,
            url = imageUri,
          ),
          ShareTwitter(
            context = context,
            message = context.getString(MR.strings.share_DailyReport_TwitterMessage.resourceId, deepLink),
          ),
          ShareDiscord(
            context = context,
            message = context.getString(MR.strings.share_DailyReport_DefaultMessage.resourceId, deepLink),
          ),
          ShareFacebook(
            context = context,
            message = context.getString(MR.strings.share_DailyReport_DefaultMessage.resourceId, deepLink),
            url = imageUri,
          ),
          ShareWhatsApp(
            context = context,
            message = context.getString(MR.strings.share_DailyReport_DefaultMessage.resourceId, deepLink),
          ),
          ShareInstagram(
            context = context,
            url = imageUri,
          ),
          ShareMore(
            context = context,
            message = context.getString(MR.strings.share_DailyReport_DefaultMessage.resourceId, deepLink),
          ),
        )
      },
      onNavigateUp = {
        navigator?.let { goBack(it) }
      },
    )
  }

  /**
   * Hilt entry point that exposes the DeepLinkGenerator, read in PageView through EntryPoints.get.
   */
  @EntryPoint
  interface ShareDailyReportComponent {
    fun deeplinkGenerator(): DeepLinkGenerator
  }
}

/**
 * innerPadding defaults to no padding. The title and error message go unchanged to
 * ShareDailyReportContent.
 */
@Composable
private fun Page(
    store: Store<ShareState?, ShareAction>,
    deepLinkGenerator: DeepLinkGenerator,
    title: String,
    errorMessage: String,
    innerPadding: PaddingValues = PaddingValues(),
    getShareMethods: (Context, String, String) -> List<ShareMethod>,
    onNavigateUp: () -> Unit
) {
    // LaunchedEffect is keyed on the outer store, so the fetch runs when this content first enters
    // composition. It runs again only if a different store instance is passed. The effect itself
    // works on shareStore, the store IfStore gives the lambda.
    IfStore(store, content = { shareStore ->
        LaunchedEffect(store) { FetchShareResourceEffect(shareStore)() }
        WithViewStore(shareStore) {
            ShareDailyReportContent(
                shareStore,
                deepLinkGenerator,
                innerPadding,
                getShareMethods,
                errorMessage,
                title,
                onNavigateUp
            )
        }
    })
}

@Composable
internal fun ShareContent(
    store: Store<ShareState, ShareAction>,
    deepLinkGenerator: DeepLinkGenerator,
    innerPadding: PaddingValues,
    getShareMethods: (Context, String, String) -> List<ShareMethod>,
) {
    WithViewStore(store) {
        val context = LocalContext.current
        // Precondition: this must only be shown when shareResource is ShareResource.Success,
        // otherwise the cast throws ClassCastException.
        val shareResource = state.shareResource as ShareResource.Success
        // Keyed on Unit, so share methods load once while this stays in composition, using the
        // resource captured at that moment; later changes to shareResource don't rerun it.
        LaunchedEffect(Unit) {
            loadShareMethods(this@WithViewStore, deepLinkGenerator, getShareMethods, context, shareResource, store)
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ShareDailyReportColumnContent returns a function over the lazy list scope, and it is
            // invoked here with this column's scope to add its items.
            ShareDailyReportColumnContent(shareResource, this@WithViewStore, innerPadding)(this)
        }
    }
}

@Composable
internal fun ShareError(errorMessage: String) {
    // fillMaxHeight(0.5f) takes half the available height, and the column centers the not-found
    // image and the message inside it.
    Column(
        modifier = Modifier
            .fillMaxHeight(0.5f)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = rememberImageResource(MR.images.axie_not_found),
            contentDescription = null,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = errorMessage,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontFamily = poppins,
                fontWeight = FontWeight.W600
            )
        )
    }
}

@Preview
@Composable
private fun ShareError_Preview() {
    ShareError("Oops, there was a problem creating the image of your report. Reload the page or try again later.")
}

@Composable
internal fun ShareItem(shareMethod: ShareMethod, onClick: () -> Unit) {
    // The whole 72dp-wide column is the click target, so tapping either the 48dp icon or the label
    // calls onClick.
    Column(
        modifier = Modifier
            .width(72.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = rememberImageResource(shareMethod.icon),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
        Text(
            text = getStringResource(shareMethod.displayName),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = GaltezoColors.neutral20,
                fontFamily = poppins,
                fontWeight = FontWeight.W600
            )
        )
    }
}
