package app.galtezo.axie.infinity.sections.share

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.share.DeepLinkGenerator
import app.galtezo.axie.infinity.common.share.ShareAction
import app.galtezo.axie.infinity.common.share.ShareState
import app.galtezo.axie.infinity.common.share.methods.ShareDiscord
import app.galtezo.axie.infinity.common.share.methods.ShareFacebook
import app.galtezo.axie.infinity.common.share.methods.ShareInstagram
import app.galtezo.axie.infinity.common.share.methods.ShareMore
import app.galtezo.axie.infinity.common.share.methods.ShareSaveImage
import app.galtezo.axie.infinity.common.share.methods.ShareTwitter
import app.galtezo.axie.infinity.common.share.methods.ShareWhatsApp
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints

class ShareDailyReport(
  private val walletId: String,
  @Transient private val store: Store<ShareState, ShareAction>,
  navigationEnabledBinding: Binding<Boolean>,
) : BackNavigationBindingScreen(navigationEnabledBinding) {
  /**
   * The key includes walletId, so share pages for different wallets are separate entries, while
   * the same wallet always gives the same key.
   */
  override val key: String
    get() = "SharePage - $walletId"

  @Composable
  override fun PageView() {
    val context = LocalContext.current
    val paddingValues = LocalInnerPadding.current
    // Nullable outside a navigator; onCloseClicked then does nothing.
    val navigator = LocalNavigator.current
    // The screen is not built by Hilt, so its dependencies are pulled through an entry point on
    // the application context.
    val component = EntryPoints.get(context.applicationContext, ShareDailyReportComponent::class.java)

    // Text-based methods fill the deep link into a format string, with Twitter using its own
    // template and the rest the default. Save-image and Instagram take only the image.
    Page(
      store = store,
      deepLinkGenerator = component.deeplinkGenerator(),
      pageTitle = MR.strings.shareDailyReport_Title.getStringResource(),
      errorMessage = MR.strings.share_DailyReport_ErrorMessage.getStringResource(),
      paddingValues = paddingValues,
      shareMethods = { context, deepLink, imageUri ->
        listOf(
          ShareSaveImage(
            context = context,
            imageUri = imageUri,
          ),
          ShareTwitter(
            context = context,
            description = context.getString(MR.strings.share_DailyReport_TwitterMessage.resourceId, deepLink),
          ),
          ShareDiscord(
            context = context,
            description = context.getString(MR.strings.share_DailyReport_DefaultMessage.resourceId, deepLink),
          ),
          ShareFacebook(
            context = context,
            title = context.getString(MR.strings.share_DailyReport_DefaultMessage.resourceId, deepLink),
            imageUri = imageUri,
          ),
          ShareWhatsApp(
            context = context,
            description = context.getString(MR.strings.share_DailyReport_DefaultMessage.resourceId, deepLink),
          ),
          ShareInstagram(
            context = context,
            imageUri = imageUri,
          ),
          ShareMore(
            context = context,
            description = context.getString(MR.strings.share_DailyReport_DefaultMessage.resourceId, deepLink),
          ),
        )
      },
      onCloseClicked = {
        navigator?.let { goBack(it) }
      },
    )
  }

  /**
   * Lets the code above get DeepLinkGenerator from Hilt via EntryPoints.get.
   */
  @EntryPoint
  interface ShareDailyReportComponent {
    fun deeplinkGenerator(): DeepLinkGenerator
  }
}
