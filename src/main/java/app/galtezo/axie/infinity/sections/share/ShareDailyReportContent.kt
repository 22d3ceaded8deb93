/*
 * Draws the share daily report screen: a header row with a centered title and a close icon, then a
 * body chosen from the share resource state read off the receiving view store. A success state
 * hands the separate share store, deep link generator, padding and share-method factory to
 * ShareContent. A loading state shows a centered spinner, and an error state shows ShareError with
 * the given message. The close icon only forwards taps to onNavigateUp, so navigation is left to
 * the caller.
 */
package app.galtezo.axie.infinity.sections.share

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.share.DeepLinkGenerator
import app.galtezo.axie.infinity.common.share.ShareAction
import app.galtezo.axie.infinity.common.share.ShareMethod
import app.galtezo.axie.infinity.common.share.ShareResource
import app.galtezo.axie.infinity.common.share.ShareState
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader

@Composable
@Suppress("CyclomaticComplexMethod")
internal fun ViewStore<ShareState, ShareAction>.ShareDailyReportContent(
    shareStore: Store<ShareState, ShareAction>,
    deepLinkGenerator: DeepLinkGenerator,
    innerPadding: PaddingValues,
    getShareMethods: (Context, String, String) -> List<ShareMethod>,
    errorMessage: String,
    title: String,
    onNavigateUp: () -> Unit
) {
    // The 16 dp padding surrounds both header and body, and spacedBy puts 24 dp between the header
    // Box and whichever body branch renders.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                style = MaterialTheme.typography.mHeader
            )
            // Modifier order matters here: size fixes a 24 dp square, then padding insets 5 dp per
            // side, so the icon is drawn and tapped within the inner 14 dp square (24 - 2 × 5).
            Image(
                painter = rememberImageResource(MR.images.cancel),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(5.dp)
                    .align(Alignment.CenterEnd)
                    .clickable {
                        onNavigateUp()
                    }
            )
        }
        // Any ShareResource value outside these three cases renders nothing under the header.
        when (state.shareResource) {
            is ShareResource.Success -> ShareContent(
                store = shareStore,
                deepLinkGenerator = deepLinkGenerator,
                innerPadding = innerPadding,
                getShareMethods = getShareMethods,
            )
            is ShareResource.Loading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The enclosing Box fills the available size, so the spinner sits centered in the
                // space below the header.
                CircularProgressIndicator()
            }
            is ShareResource.Error -> ShareError(errorMessage = errorMessage)
            else -> Unit
        }
    }
}
